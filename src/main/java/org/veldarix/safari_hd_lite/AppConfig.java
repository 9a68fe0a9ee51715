/*
 * Holds the game's static settings: token textures, screen offsets and area, OpenFeint and ad
 * identifiers, achievement and leaderboard ids, and grid sizes that the board fills in at run
 * time. The final fields are constants, while the other floats are shared mutable state that any
 * class can rewrite.
 */
package org.veldarix.safari_hd_lite;

public final class AppConfig {
   /**
    * Index 0 is lion.png through index 4 for monkey.png.
    */
   public static final String[] TILE_TEXTURES = new String[]{"lion.png", "hippo.png", "elephant.png", "zebra.png", "monkey.png"};
   public static float xOffset = 0.0F;
   public static float yOffset = 0.0F;
   /**
    * This and availableHeight are computed once when the class loads; later changes to xOffset or
    * yOffset leave them unchanged. 480 by 720 matches the camera's default view.
    */
   private static float availableWidth = 480.0F - xOffset;
   /**
    * Unlike availableWidth, which is private, this field is public and can also be rewritten from
    * outside.
    */
   public static float availableHeight = 720.0F - yOffset;
   public static float cameraX = 0.0F;
   public static float cameraY = 0.0F;
   public static float maxRotation = 90.0F;
   /**
    * These String constants, like the final int ids below, are compile-time constants, so classes
    * that read them get the values inlined and must be recompiled if one changes.
    */
   public static final String FEINT_APP_NAME = "Safari! HD";
   public static final String FEINT_APP_ID = "YOUR_OPENFEINT_GAME_ID";
   public static final String FEINT_PRODUCT_KEY = "YOUR_OPENFEINT_PRODUCT_KEY";
   public static final String FEINT_PRODUCT_SECRET = "YOUR_OPENFEINT_SECRET";
   /**
    * The achievement and leaderboard values are opaque ids; MenuTest builds a Leaderboard from
    * String.valueOf(LEADERBOARD_SURVIVOR), so a board is named by the decimal text of its id.
    */
   public static final int ACHIEVEMENT_SURVIVOR_OVER = 931982;
   public static final int ACHIEVEMENT_TIMEATTACK_OVER = 931972;
   public static final int ACHIEVEMENT_ENDLESS_OVER = 931992;
   public static final int ACHIEVEMENT_TYPE0_100 = 932162;
   public static final int ACHIEVEMENT_TYPE1_100 = 932352;
   public static final int ACHIEVEMENT_TYPE2_100 = 932372;
   public static final int ACHIEVEMENT_TYPE3_100 = 932342;
   public static final int ACHIEVEMENT_TYPE4_100 = 968322;
   public static final int ACHIEVEMENT_CHAIN_6 = 943832;
   public static final int ACHIEVEMENT_CHAIN_7 = 943822;
   public static final int ACHIEVEMENT_CHAIN_12 = 943842;
   public static final int ACHIEVEMENT_TYPE0_CHAIN_20 = 943852;
   public static final int ACHIEVEMENT_TYPE1_CHAIN_20 = 943862;
   public static final int ACHIEVEMENT_TYPE2_CHAIN_20 = 1009822;
   public static final int ACHIEVEMENT_TYPE3_CHAIN_20 = 1009702;
   public static final int ACHIEVEMENT_TYPE4_CHAIN_20 = 1009752;
   public static final int ACHIEVEMENT_TOTAL_1000 = 1009742;
   public static final int ACHIEVEMENT_TOTAL_2500 = 1009782;
   public static final int ACHIEVEMENT_STAGE_10 = 1009722;
   public static final int LEADERBOARD_SURVIVOR = 715907;
   public static final int LEADERBOARD_TIMEATTACK = 716077;
   public static final int LEADERBOARD_ENDLESS = 716267;
   /**
    * The ad banner's publisher id.
    */
   public static final String ADMOB_KEY = "YOUR_PUBLISHER_ID";
   /**
    * Set when the board is first built.
    */
   public static float tileWidth;
   /**
    * Like tileWidth, these four hold 0.0 until the board writes them, so reading them earlier
    * yields zero.
    */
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
