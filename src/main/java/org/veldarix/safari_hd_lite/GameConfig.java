package org.veldarix.safari_hd_lite;

public final class GameConfig {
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
}
