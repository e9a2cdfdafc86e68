/*
 * Builds the fixed level data: screen and camera constants, plus one Stage per level with its
 * world viewports, ground and wall polygons and wall factors. loadValue must run before anything
 * reads stages, which stays null until then. loadStages fills six stages by index. Each polygon is
 * written around the stage center, and a final pass moves it by half the stage size so it sits in
 * the stage's bottom-left-origin space. getWorldId then maps an x position in that space to one of
 * a stage's worlds.
 */
package com.draveno.zombie.data;

import com.badlogic.gdx.math.Polygon;
import com.draveno.zombie.base.MyUtil;

public final class ResourceValue {

	/**
	 * Fixed 800 by 480 dimensions, stored as floats so they mix with float math without casts.
	 */
	public static final class Screen{
		public static final float width = 800;
		public static final float height = 480;
	}

	public static class Camera{
		public static final int MIN_DISTANCE_ALLOW = 100;
		public static final int MIN_DISTANCE_MOVE = 500;
		public static final int MOVING_SPEED = 2500; // 相机移动速度
		public static final float MOVE_TIME = 1.0f; // 相机移动时长
	}

	/**
	 * One viewport region inside a stage. Its x and y are already in stage coordinates, not
	 * relative to the center, so the final translation pass in loadStages never touches them.
	 */
	public static class A3DWorld{
		public float minDis; // 最小距离
		public float maxDis; // 最大距离
		public float width; // 世界宽度
		public float vptHeight; // 世界视口高度
		public float x; // 世界视口中心位置x
		public float y; // 世界视口中心位置y
	}

	/**
	 * Plain data holder for one level. Every field is filled directly by loadStages, with no
	 * constructor logic.
	 */
	public static class Stage{
		public float width; // 世界宽
		public float height; // 世界高
		/**
		 * In every loaded stage this equals width divided by 1024, for example 3072 / 1024 = 3. It
		 * does not always equal worlds.length: stages 0 and 1 have blockNum 2 but one world.
		 */
		public int blockNum; // 区域数量
		/**
		 * After loadStages finishes, each polygon carries a position offset of half the stage
		 * size. A vertex written as (-1024, -512) in a 2048 by 1024 stage therefore ends up at (0,
		 * 0).
		 */
		public Polygon[] grounds; // 地面凹凸点 以中心点为基准
		public Polygon[] walls; // 墙体凹凸点 以中心点为基准
		/**
		 * Index-aligned with walls: wallFactors[i] belongs to walls[i], and every stage gives both
		 * arrays the same length.
		 */
		public float[] wallFactors; // 墙体系数
		public A3DWorld[] worlds;

		// 按x坐标查找所在世界, 以相邻世界中心的中点为分界
		public int getWorldId(float x, float y){
			// Walks the midpoints between neighbouring world centers and returns the first world
			// whose right-hand midpoint lies beyond x, so worlds must be in ascending x order.
			// Stage 4 (x = 650, 1580, 2450) gives boundaries 1115 and 2015. For x = 1200, the i =
			// 1 test fails (1200 < 1115 is false) and the i = 2 test passes, so the result is 1.
			// Only x is read; y is not.
			for(int i = 1; i < worlds.length; ++ i){
				if(x < (worlds[i].x + worlds[i - 1].x) * 0.5f){
					return i - 1;
				}
			}
			// Reached when x lies past the last midpoint, or when there is a single world and the
			// loop never runs, so a one-world stage always returns 0. An empty worlds array would
			// give -1, but every loaded stage has at least one world.
			return worlds.length - 1;
		}
	}

	/**
	 * Null until loadValue runs, then indexed 0 to 5 in the order loadStages fills them.
	 */
	public static Stage[] stages;

	public static String phoneType;

	/**
	 * Entry point for loading. Each call builds brand-new Stage and Polygon objects, so repeating
	 * it replaces the data rather than translating the old polygons a second time.
	 */
	public static void loadValue(){
		loadStages();
	}

	private static void loadStages(){
		// Every one of the six slots must be assigned before the conversion loop at the end,
		// because that loop dereferences stages[k] without a null check.
		stages = new Stage[6];

		int index = 0;
		stages[index] = new Stage();
		stages[index].width = 2048;
		stages[index].height = 1024;
		stages[index].blockNum = 2;
		// This stage has a single world, so getWorldId returns 0 for any x.
		stages[index].worlds = new A3DWorld[1];
		A3DWorld temp = new A3DWorld();
		temp.minDis = 550f;
		temp.maxDis = 3000f;
		temp.width = 1400f;
		temp.vptHeight = 500;
		temp.x = 1100;
		temp.y = 580;
		stages[index].worlds[0] = temp;

		stages[index].grounds = new Polygon[1];
		// Vertices are alternating x,y pairs relative to the stage center, which for 2048 by 1024
		// keeps them roughly within plus or minus 1024 by plus or minus 512.
		stages[index].grounds[0] = new Polygon((MyUtil.getFloatArray(-1022.56f,-509.453f,1024.40f,-512.674f,1019.56f,-327.466f,291.613f,1.07853f,-67.5303f,-3.753f,-1022.56f,-242.108f)));
		stages[index].walls = new Polygon[2];
		stages[index].walls[0] = new Polygon(MyUtil.getFloatArray(-1019.34f,-63.3419f,-326.822f,-77.8365f,-152.887f,9.13108f,-167.382f,252.318f,-362.254f,511.610f,-1022.56f,510.00f));
		stages[index].walls[1] = new Polygon(MyUtil.getFloatArray(364.086f,1.07853f,1019.56f,-145.478f,1017.95f,513.221f,335.097f,506.779f));

		// One factor per wall, in the same order as walls above.
		stages[index].wallFactors = new float[2];
		stages[index].wallFactors[0] = 0.2f;
		stages[index].wallFactors[1] = 0.1f;

		index = 1;
		stages[index] = new Stage(); 
		stages[index].width = 2048;
		stages[index].height = 1024;
		stages[index].blockNum = 2;
		stages[index].worlds = new A3DWorld[1];
		A3DWorld temp2 = new A3DWorld();
		temp2.minDis = 550f;
		temp2.maxDis = 4600f;
		temp2.width = 1200;
		temp2.vptHeight = 550;
		temp2.x = 1050;
		temp2.y = 610;
		stages[index].worlds[0] = temp2;

		// Ground pieces may overlap; grounds[2] here lies over part of grounds[0]. Nothing in this
		// class merges or orders them beyond array position.
		stages[index].grounds = new Polygon[3];
		stages[index].grounds[0] = new Polygon(MyUtil.getFloatArray(-1022.56f,-411.212f,-1024.17f,-514.285f,1024.40f,-512.674f,1021.17f,-406.380f,658.810f,-356.455f,-792.26f,-374.17f));
		stages[index].grounds[1] = new Polygon(MyUtil.getFloatArray(-57.8672f,28.4572f,-209.255f,4.29955f,-656.977f,-514.285f,283.561f,-511.064f,198.204f,17.1836f));
		stages[index].grounds[2] = new Polygon(MyUtil.getFloatArray(-801.923f,-251.772f,-782.597f,-377.391f,665.252f,-367.728f,402.739f,-221.172f));

		stages[index].walls = new Polygon[5];
		stages[index].walls[0] = new Polygon(MyUtil.getFloatArray(-1021.27f,-200.42f,-1023.42f,-438.358f,-727.6f,-341.897f,-937.672f,-170.409f));
		stages[index].walls[1] = new Polygon(MyUtil.getFloatArray(674.307f,-13.9274f,650.728f,-378.338f,1023.71f,-427.64f,1021.57f,99.6828f));
		stages[index].walls[2] = new Polygon(MyUtil.getFloatArray(-903.374f,429.796f,-1021.27f,-46.0813f,-1021.27f,-217.568f,-386.769f,-221.856f,-684.728f,350.483f));
		stages[index].walls[3] = new Polygon(MyUtil.getFloatArray(309.897f,288.319f,217.723f,-69.6607f,243.446f,-243.291f,927.251f,-202.563f,775.056f,359.057f));
		stages[index].walls[4] = new Polygon(MyUtil.getFloatArray(-236.718f,39.6623f,-236.718f,281.888f,-558.256f,431.939f,-663.292f,320.472f,-444.646f,-91.0966f));

		stages[index].wallFactors = new float[5];
		stages[index].wallFactors[0] = 0.3f;
		stages[index].wallFactors[1] = 0.3f;
		stages[index].wallFactors[2] = 0.2f;
		stages[index].wallFactors[3] = 0.1f;
		stages[index].wallFactors[4] = 0.1f;

		index = 2;
		stages[index] = new Stage();
		stages[index].width = 2048;
		stages[index].height = 1024;
		stages[index].blockNum = 2;
		// Two worlds, so getWorldId splits at (640 + 1420) / 2 = 1030: x below 1030 maps to world
		// 0, anything else to world 1.
		stages[index].worlds = new A3DWorld[2];
		A3DWorld temp3 = new A3DWorld();
		temp3.minDis = 800f;
		temp3.maxDis = 4700f;
		temp3.width = 900;
		temp3.vptHeight = 500;
		temp3.x = 640;
		temp3.y = 550;
		stages[index].worlds[0] = temp3;
		A3DWorld temp4 = new A3DWorld();
		temp4.minDis = 800f;
		temp4.maxDis = 4700f;
		temp4.width = 900;
		temp4.vptHeight = 500;
		temp4.x = 1420;
		temp4.y = 550;
		stages[index].worlds[1] = temp4;

		stages[index].grounds = new Polygon[1];
		stages[index].grounds[0] = new Polygon(MyUtil.getFloatArray(1020.76f,-81.31f,-742.012f,-35.9229f,-1023.12f,-153.051f,-1023.12f,-514.684f,1022.23f,-511.755f));

		stages[index].walls = new Polygon[4];
		stages[index].walls[0] = new Polygon(MyUtil.getFloatArray(-816.681f,171.979f,-1026.05f,170.515f,-1020.19f,-62.2767f,-815.217f,-72.5254f));
		stages[index].walls[1] = new Polygon(MyUtil.getFloatArray(-475.546f,92.9179f,-567.784f,138.305f,-831.322f,144.161f,-832.786f,-3.71269f,-469.690f,12.3924f));
		stages[index].walls[2] = new Polygon(MyUtil.getFloatArray(189.156f,24.1052f,-261.787f,19.7129f,-247.146f,-32.9947f,-45.1005f,-43.2434f,196.476f,-28.6024f));
		stages[index].walls[3] = new Polygon(MyUtil.getFloatArray(1006.12f,-2.24859f,862.642f,35.8180f,796.757f,10.9283f,801.149f,-21.2819f,1006.12f,-37.387f));

		stages[index].wallFactors = new float[4];
		stages[index].wallFactors[0] = 0.2f;
		stages[index].wallFactors[1] = 0.15f;
		stages[index].wallFactors[2] = 0.17f;
		stages[index].wallFactors[3] = 0.12f;

		index = 3;
		stages[index] = new Stage();
		stages[index].width = 2048;
		stages[index].height = 1024;
		stages[index].blockNum = 2;
		// The split point here is (780 + 1500) / 2 = 1140.
		stages[index].worlds = new A3DWorld[2];
		A3DWorld temp5 = new A3DWorld();
		temp5.minDis = 550f;
		temp5.maxDis = 4500f;
		temp5.width = 900;
		temp5.vptHeight = 500;
		temp5.x = 780;
		temp5.y = 580;
		stages[index].worlds[0] = temp5;
		A3DWorld temp6 = new A3DWorld();
		temp6.minDis = 550f;
		temp6.maxDis = 4500f;
		temp6.width = 900;
		temp6.vptHeight = 500;
		temp6.x = 1500;
		temp6.y = 580;
		stages[index].worlds[1] = temp6;

		stages[index].grounds = new Polygon[3];
		stages[index].grounds[0] = new Polygon(MyUtil.getFloatArray(1019.56f,-130.879f,546.661f,33.1006f,-6.76927f,-107.453f,-261.523f,-511.545f,1022.49f,-510.081f));
		stages[index].grounds[1] = new Polygon(MyUtil.getFloatArray(-251.274f,-16.6788f,-1022.85f,-349.03f,-1024.32f,-511.545f,154.282f,-507.152f,86.9331f,-95.7402f));
		stages[index].grounds[2] = new Polygon(MyUtil.getFloatArray(-343.512f,-4.966f,-747.604f,-12.2865f,-715.394f,-271.432f,-178.069f,-79.6351f));

		stages[index].walls = new Polygon[4];
		stages[index].walls[0] = new Polygon(MyUtil.getFloatArray(-961.363f,508.933f,-1015.53f,65.3108f,-1011.14f,-262.648f,-826.665f,-207.012f,-838.378f,508.933f));
		stages[index].walls[1] = new Polygon(MyUtil.getFloatArray(250.912f,3.8186f,164.530f,65.3108f,-106.328f,63.8467f,-118.041f,-18.1429f,59.1152f,-76.7069f));
		stages[index].walls[2] = new Polygon(MyUtil.getFloatArray(1022.49f,34.5647f,914.15f,75.5595f,775.06f,46.2775f,772.132f,-16.6788f,1019.56f,-41.5685f));
		stages[index].walls[3] = new Polygon(MyUtil.getFloatArray(-513.348f,69.7031f,-771.030f,214.649f,-866.196f,179.511f,-866.196f,43.3493f,-491.386f,31.6365f));

		stages[index].wallFactors = new float[4];
		stages[index].wallFactors[0] = 0.3f;
		stages[index].wallFactors[1] = 0.14f;
		stages[index].wallFactors[2] = 0.2f;
		stages[index].wallFactors[3] = 0.12f;

		index = 4;
		stages[index] = new Stage();
		// The wider 3072 stage halves to 1536, so its center-relative polygon coordinates span
		// roughly plus or minus 1536 horizontally.
		stages[index].width = 3072;
		stages[index].height = 1024;
		stages[index].blockNum = 3;
		stages[index].worlds = new A3DWorld[3];
		A3DWorld temp7 = new A3DWorld();
		temp7.minDis = 600f;
		temp7.maxDis = 4800f;
		temp7.width = 900;
		temp7.vptHeight = 500;
		temp7.x = 650;
		temp7.y = 570;
		stages[index].worlds[0] = temp7;
		A3DWorld temp8 = new A3DWorld();
		temp8.minDis = 700f;
		temp8.maxDis = 4800f;
		temp8.width = 1200;
		temp8.vptHeight = 500;
		temp8.x = 1580;
		temp8.y = 580;
		stages[index].worlds[1] = temp8;
		A3DWorld temp9 = new A3DWorld();
		temp9.minDis = 680f;
		temp9.maxDis = 4500f;
		temp9.width = 900;
		temp9.vptHeight = 500;
		temp9.x = 2450;
		temp9.y = 570;
		stages[index].worlds[2] = temp9;

		stages[index].grounds = new Polygon[1];
		stages[index].grounds[0] = new Polygon(MyUtil.getFloatArray(-1530.98f,-507.093f,-1533.12f,-52.6522f,-900.982f,39.4231f,1531.99f,-14.1666f,1532.21f,-509.237f));

		stages[index].walls = new Polygon[4];
		stages[index].walls[0] = new Polygon(MyUtil.getFloatArray(-1533.12f,-52.6522f,-1531.20f,172.326f,-1351.14f,223.772f,-1344.49f,215.296f,-943.854f,148.746f,-941.494f,-33.3599f));
		stages[index].walls[1] = new Polygon(MyUtil.getFloatArray(-798.090f,110.162f,-800.233f,30.8488f,-195.741f,-9.87943f,-204.316f,52.2847f,-294.346f,183.044f));
		stages[index].walls[2] = new Polygon(MyUtil.getFloatArray(108.865f,108.117f,111.008f,-37.6471f,1242.61f,-29.1717f,1244.75f,103.731f,721.715f,163.751f));
		stages[index].walls[3] = new Polygon(MyUtil.getFloatArray(-489.197f,513.255f,-487.053f,138.127f,-268.407f,135.984f,-268.407f,511.112f));

		stages[index].wallFactors = new float[4];
		stages[index].wallFactors[0] = 0.16f;
		stages[index].wallFactors[1] = 0.1f;
		stages[index].wallFactors[2] = 0.12f;
		stages[index].wallFactors[3] = 0.18f;

		index = 5;
		stages[index] = new Stage();
		stages[index].width = 3072;
		stages[index].height = 1024;
		stages[index].blockNum = 3;
		// Three worlds give two split points for getWorldId: (630 + 1500) / 2 = 1065 and (1500 +
		// 2450) / 2 = 1975.
		stages[index].worlds = new A3DWorld[3];
		A3DWorld temp10 = new A3DWorld();
		temp10.minDis = 580f;
		temp10.maxDis = 5000f;
		temp10.width = 900f;
		temp10.vptHeight = 500;
		temp10.x = 630;
		temp10.y = 650;
		stages[index].worlds[0] = temp10;
		A3DWorld temp11 = new A3DWorld();
		temp11.minDis = 550f;
		temp11.maxDis = 4000f;
		temp11.width = 1200f;
		temp11.vptHeight = 500;
		temp11.x = 1500;
		temp11.y = 630;
		stages[index].worlds[1] = temp11;
		A3DWorld temp12 = new A3DWorld();
		temp12.minDis = 600f;
		temp12.maxDis = 3000f;
		temp12.width = 900f;
		temp12.vptHeight = 500;
		temp12.x = 2450;
		temp12.y = 650;
		stages[index].worlds[2] = temp12;

		stages[index].grounds = new Polygon[1];
		stages[index].grounds[0] = new Polygon(MyUtil.getFloatArray(-1538.11f,9.82534f,-1535.97f,-513.21f,1537.940f,-513.21f,1527.22f,-9.46696f,307.521f,59.1279f));

		stages[index].walls = new Polygon[3];
		stages[index].walls[0] = new Polygon(MyUtil.getFloatArray(1004.19f,125.579f,1019.19f,37.692f,1531.51f,14.1125f,1529.37f,290.635f,1383.6f,277.774f));
		stages[index].walls[1] = new Polygon(MyUtil.getFloatArray(-1212.280f,282.061f,-1535.97f,117.005f,-1531.68f,31.2612f,-1289.45f,37.692f,-1156.55f,108.43f));
		stages[index].walls[2] = new Polygon(MyUtil.getFloatArray(-582.068f,215.610f,-624.940f,61.2715f,-462.027f,65.5586f,-369.853f,91.2817f,-515.617f,211.323f));

		stages[index].wallFactors = new float[3];
		stages[index].wallFactors[0] = 0.18f;
		stages[index].wallFactors[1] = 0.18f;
		stages[index].wallFactors[2] = 0.10f;

		// 转换
		for(int k = 0; k < stages.length; ++ k){
			// 转换 地面
			Polygon []grounds = stages[k].grounds;
			// Walls are shifted only inside this branch, so a stage whose grounds is null would
			// keep its walls in center-relative form. Every stage loaded above sets both arrays.
			if(grounds != null){
				for(int t = 0; t < grounds.length; ++ t){
					// libGDX Polygon.translate adds to the polygon's position instead of rewriting
					// its vertex array. The shift shows up through getTransformedVertices, while
					// getVertices keeps the center-relative numbers. For a 2048 by 1024 stage the
					// offset is (1024, 512).
					grounds[t].translate(stages[k].width * 0.5f, stages[k].height * 0.5f);
				}

				Polygon []walls = stages[k].walls;
				if(walls != null){
					for(int t = 0; t < walls.length; ++ t){
						// Uses the same half-size offset as the grounds, so walls and grounds stay
						// aligned in stage space.
						walls[t].translate(stages[k].width * 0.5f, stages[k].height * 0.5f);
					}
				}
			}
		}
	}

}
