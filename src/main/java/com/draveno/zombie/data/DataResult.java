/*
 * Collects one round's results (kills, headshots, money, experience) and whether it succeeded.
 * init clears the counters but keeps success, and getExp reports experience only when success is
 * set. loadData creates the single instance that getResult returns.
 */
package com.draveno.zombie.data;

public class DataResult
{
	private int killedNum;
	private int headNum;
	private float money;
	private float exp;
	private static DataResult result;
	private boolean success;
	
	public void init()
	{
		killedNum = 0;
		headNum = 0;
		money = 0;
		exp = 0;
	}
	
	public void addKilled()
	{
		++killedNum;
	}
	
	public int getKilled()
	{
		return killedNum;
	}
	
	public void addHead()
	{
		++headNum;
	}
	
	public int getHead()
	{
		return headNum;
	}
	
	public void addMoney(float money)
	{
		this.money += money;
	}
	
	public float getMoney()
	{
		return money;
	}
	
	public void addExp(float exp)
	{
		this.exp += exp;
	}
	
	/**
	 * A failed round earns no experience, whatever was added.
	 */
	public float getExp()
	{
		if (success)
		{
			return exp;
		}
		else
		{
			return 0;
		}
	}
	
	public void setSuccess(boolean success)
	{
		this.success = success;
	}
	
	public boolean getSuccess()
	{
		return success;
	}
	
	public static DataResult getResult()
	{
		return result;
	}
	
	public static void loadData ()
	{
		result = new DataResult();
	}

	private DataResult()
	{
		
	}
}
