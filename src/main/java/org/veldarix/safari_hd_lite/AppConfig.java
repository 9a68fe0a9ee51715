package org.veldarix.safari_hd_lite;

public final class AppConfig {
   /**
    * Index 0 is lion.png through index 4 for monkey.png.
    */
   public static final String[] animalImages = new String[]{"lion.png", "hippo.png", "elephant.png", "zebra.png", "monkey.png"};
   public static float xOffset = 0.0F;
   public static float yOffset = 0.0F;
   /**
    * This and availableHeight are computed once when the class loads; later changes to xOffset or
    * yOffset leave them unchanged. 480 by 720 matches the camera's default view.
    */
   private static float availableWidth = 480.0F - xOffset;
   public static float availableHeight = 720.0F - yOffset;
   public static float cameraX = 0.0F;
   public static float cameraY = 0.0F;
   public static float maxRotation = 90.0F;
   public static String appTitle = "Safari! HD";
   public static String feintGameId = "YOUR_OPENFEINT_GAME_ID";
   public static String feintProductKey = "YOUR_OPENFEINT_PRODUCT_KEY";
   public static String feintSecret = "YOUR_OPENFEINT_SECRET";
   public static int leaderboardId1 = 931982;
   public static int leaderboardId2 = 931972;
   public static int leaderboardId3 = 931992;
   public static int leaderboardId4 = 932162;
   public static int leaderboardId5 = 932352;
   public static int leaderboardId6 = 932372;
   public static int leaderboardId7 = 932342;
   public static int leaderboardId8 = 968322;
   public static int leaderboardId9 = 943832;
   public static int leaderboardId10 = 943822;
   public static int leaderboardId11 = 943842;
   public static int leaderboardId12 = 943852;
   public static int leaderboardId13 = 943862;
   public static int leaderboardId14 = 1009822;
   public static int leaderboardId15 = 1009702;
   public static int leaderboardId16 = 1009752;
   public static int leaderboardId17 = 1009742;
   public static int leaderboardId18 = 1009782;
   public static int leaderboardId19 = 1009722;
   public static int leaderboardId20 = 715907;
   public static int leaderboardId21 = 716077;
   public static int leaderboardId22 = 716267;
   public static String feintDeviceId = "YOUR_PUBLISHER_ID";
   public static final String[] TILE_TEXTURES = animalImages;
   public static final String FEINT_APP_ID = feintGameId;
   public static final String FEINT_PRODUCT_KEY = feintProductKey;
   public static final String FEINT_PRODUCT_SECRET = feintSecret;
   public static final String FEINT_APP_NAME = appTitle;
   /**
    * The ad banner's publisher id.
    */
   public static final String ADMOB_KEY = feintDeviceId;
   public static final int ACHIEVEMENT_SURVIVOR_OVER = leaderboardId1;
   public static final int ACHIEVEMENT_TIMEATTACK_OVER = leaderboardId2;
   public static final int ACHIEVEMENT_ENDLESS_OVER = leaderboardId3;
   public static final int ACHIEVEMENT_TYPE0_100 = leaderboardId4;
   public static final int ACHIEVEMENT_TYPE1_100 = leaderboardId5;
   public static final int ACHIEVEMENT_TYPE2_100 = leaderboardId6;
   public static final int ACHIEVEMENT_TYPE3_100 = leaderboardId7;
   public static final int ACHIEVEMENT_TYPE4_100 = leaderboardId8;
   public static final int ACHIEVEMENT_CHAIN_6 = leaderboardId9;
   public static final int ACHIEVEMENT_CHAIN_7 = leaderboardId10;
   public static final int ACHIEVEMENT_CHAIN_12 = leaderboardId11;
   public static final int ACHIEVEMENT_TYPE0_CHAIN_20 = leaderboardId12;
   public static final int ACHIEVEMENT_TYPE1_CHAIN_20 = leaderboardId13;
   public static final int ACHIEVEMENT_TYPE2_CHAIN_20 = leaderboardId14;
   public static final int ACHIEVEMENT_TYPE3_CHAIN_20 = leaderboardId15;
   public static final int ACHIEVEMENT_TYPE4_CHAIN_20 = leaderboardId16;
   public static final int ACHIEVEMENT_TOTAL_1000 = leaderboardId17;
   public static final int ACHIEVEMENT_TOTAL_2500 = leaderboardId18;
   public static final int ACHIEVEMENT_STAGE_10 = leaderboardId19;
   public static final int LEADERBOARD_SURVIVOR = leaderboardId20;
   public static final int LEADERBOARD_TIMEATTACK = leaderboardId21;
   public static final int LEADERBOARD_ENDLESS = leaderboardId22;
   /**
    * Set when the board is first built.
    */
   public static float tileWidth;
   public static float tileHeight;
   public static float tileTouchSize;
   public static float gridOffsetX;
   public static float gridOffsetY;
   /**
    * A combo text flying this far takes 0.3 s.
    */
   public static final float comboTravelDistance = 300.0F;
   /**
    * Side of a token's touch square: the 85 px touch size times the square root of 2, so a touch
    * measured from its centre reaches the corners of the tile.
    */
   public static final float TILE_SIZE = (float)Math.sqrt(85.0F * 85.0F * 2.0F);
}
