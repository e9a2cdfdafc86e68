/*
 * Declares six stage ids and a private stage table; loadData allocates six slots, and since this
 * class assigns none of them, getStage returns null.
 */
package com.draveno.zombie.data;

public class DataStage
{	
	public final static int STAGE_FACTORY = 0;
	public final static int STAGE_SNOW = 1;
	public final static int STAGE_PARK = 2;
	public final static int STAGE_NIGHT = 3;
	public final static int STAGE_CITY = 4;
	public final static int STAGE_FIELD = 5;
	
	public final static int STAGE_NUM = 6;
	
	private static DataStage[] stages;
	
	public static DataStage getStage(int index)
	{
		return stages[index];
	}
	
	public static void loadData()
	{
		stages = new DataStage[STAGE_NUM];
	}

	private DataStage()
	{
		
	}
}
