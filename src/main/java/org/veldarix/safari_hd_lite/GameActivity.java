/*
 * Runs a tile-chaining puzzle on a hexagonal grid of up to 7×7 cells, with three modes (survivor,
 * time attack, endless), a main menu and a highscore screen. Startup runs c(), d(), e() and then
 * f(): c() builds the engine options, d() loads textures, fonts and sounds, e() builds the three
 * scenes and a pool of 5×49 tile tokens, and f() loads preferences and highscores and sets up ads
 * and OpenFeint. a(float) receives elapsed seconds and steps a phase machine. It fills the board,
 * waits for selection, lets tiles fall, refills, and rebuilds the board when no cell has two
 * matching neighbours. The touch callbacks build an ordered chain in selectedTiles, and a release
 * with three or more tiles scores the chain and starts the fall. Most phases wait on the shared
 * pendingAnimations list, and highscores persist as nine SharedPreferences files, one per mode and
 * variant.
 */
package org.veldarix.safari_hd_lite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.c.b_2;
import org.anddev.andengine.f.c.a_2;
import org.anddev.andengine.opengl.a.c_2;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.veldarix.BaseClasses.BaseScene;
import org.veldarix.BaseClasses.LayoutUtils;
import org.veldarix.BaseClasses.SceneButton;
import org.veldarix.BaseClasses.SoundButton;
import org.veldarix.BaseClasses.StatefulSprite;

/**
 * Serves as the activity, the dialog click listener and the handler registered on the scenes
 * through their a(...) calls. The three a(...) overrides below receive elapsed time, whole-scene
 * touches and touch-area touches.
 */
public class GameActivity extends LayoutGameActivity implements android.view.View.OnClickListener, org.anddev.andengine.b.a.b, org.anddev.andengine.b.a.c, org.anddev.andengine.f.c.a_2 {
	/**
	 * Set by the constructor and cleared by onDestroy only if it still points at that same
	 * activity.
	 */
	public static GameActivity instance;
	
	private org.anddev.andengine.f.b.a_2 camera;
	private org.anddev.andengine.opengl.a.b.a.b fontTexture;
	private org.anddev.andengine.opengl.d.e font;
	private org.anddev.andengine.opengl.a.b.a.b backgroundTexture;
	/**
	 * Index 0 backs the play and menu scenes and index 1 backs the highscore scene; both regions
	 * sit side by side in one texture.
	 */
	private org.anddev.andengine.opengl.a.d.b backgroundRegions[] = new org.anddev.andengine.opengl.a.d.b[2];
	
	private org.anddev.andengine.opengl.a.b.a.a_2 uiTexture;
	private org.anddev.andengine.opengl.a.b.a.a_2 tileTexture;
	private org.anddev.andengine.opengl.a.d.b logoRegion;
	private org.anddev.andengine.opengl.a.d.c menuButtonRegion;
	private org.anddev.andengine.opengl.a.d.c arrowRegion;
	private org.anddev.andengine.opengl.a.d.c survivorRegion;
	private org.anddev.andengine.opengl.a.d.c timeAttackRegion;
	private org.anddev.andengine.opengl.a.d.c endlessRegion;
	private org.anddev.andengine.opengl.a.d.c highscoreRegion;
	private org.anddev.andengine.opengl.a.d.c backRegion;
	private org.anddev.andengine.opengl.a.d.b timebarBorderRegion;
	private org.anddev.andengine.opengl.a.d.c facebookIconRegion;
	private org.anddev.andengine.opengl.a.d.c twitterIconRegion;
	private org.anddev.andengine.opengl.a.d.c openFeintIconRegion;
	private org.anddev.andengine.opengl.a.d.c soundIconRegion;
	
	
	private org.anddev.andengine.opengl.a.d.b lineRegion;
	private org.anddev.andengine.opengl.b.a spriteBuffer;
	
	/**
	 * Both lists hold one entry per tile type 0..4, filled in d() in the same order, so index i
	 * pairs region i with buffer i for every token of that type.
	 */
	private final ArrayList tileRegions = new ArrayList(5);
	private final ArrayList tileBuffers = new ArrayList(5);
	
	private org.anddev.andengine.b.a.e playScene;
	private org.anddev.andengine.b.a.e menuScene;
	private org.anddev.andengine.b.a.e highscoreScene;
	private org.anddev.andengine.b.a.e unusedScene;
	
	static private final int STATE_MENU = 0;
	static private final int STATE_GAME = 1;
	static private final int STATE_HIGHSCORE = 2;
	private int state = -1;

	/**
	 * Holds 49 link markers; index n marks the link from chain position n−1 to n, so index 0 is
	 * not made visible by the drag handler.
	 */
	private org.anddev.andengine.b.f.a[] markerSprites;

	/**
	 * Reads false from the "base" preferences only on a first run, which makes f() seed and save
	 * default tables.
	 */
	private boolean highscoreInitialized = true;
	/**
	 * Counts the tiles removed per type in the current game. startGame resets it and the release
	 * handler compares it with achievement thresholds.
	 */
	private int[] removedTileCounts;
	/**
	 * Indexed [mode][variant][rank 0..9] and paired entry by entry with highscoreScores; both are
	 * 3×3×10.
	 */
	private String[][][] highscoreNames;
	
	/**
	 * Holds the points of the last accepted chain, 10 × n² for n tiles, and addScore zeroes it
	 * when it credits points.
	 */
	protected int comboScore;
	
	/**
	 * Keeps one flag per mode, persisted as "showTutorial_<mode>"; PHASE_IDLE shows the tutorial
	 * once and stores false.
	 */
	private boolean[] showTutorial;
	private final boolean enabled = false;
	
	/**
	 * The usual flow is INIT → IDLE → SELECT → BRING_UP → REPLACE → SELECT, or REPLACE → DESTROY →
	 * IDLE when the board has no move. GAME_OVER → HIGHSCORE ends a game. The numeric values do
	 * not follow this order.
	 */
	static private final int PHASE_INIT = 0;
	static private final int PHASE_IDLE = 1;
	static private final int PHASE_SELECT = 2;
	static private final int PHASE_REPLACE = 4;
	static private final int PHASE_BRING_UP = 3;
	static private final int PHASE_DESTROY = 5;
	static private final int PHASE_GAME_OVER = 6;
	static private final int PHASE_HIGHSCORE = 7;
	/**
	 * Holds −1 outside a game (menu and highscore), so the a(float) phase switch matches no case.
	 */
	protected int phase = -1;
	/**
	 * Accumulates seconds in PHASE_INIT, which builds the board only after 0.2 s. startGame resets
	 * it to zero.
	 */
	private float phaseTimer = 0.0f;
	
	private org.anddev.andengine.b.f.a timebarBorder;
	private org.anddev.andengine.b.e.a timeBar;
	
	/**
	 * Indexed [column][row], with row numbers growing downward on screen. PHASE_INIT creates it
	 * once, when it is null, with the grid size then current. Later games reuse it, and clearGrid
	 * only detaches the tokens.
	 */
	private SpawnData[][] grid = null;
	private int gridWidth = 0;
	private int gridHeight = 0;
	
	/**
	 * Selects the second highscore index and, when 0, the half-tile offset of odd columns.
	 */
	private int variant = -1;
	
	static public final int MODE_SURVIVOR = 0;
	static public final int MODE_TIMEATTACK = 1;
	static public final int MODE_ENDLESS = 2;
	protected int mode = -1;
	
	/**
	 * Decides how many tile indexes fillEmptyCells draws from: 0 → 4, 1 → 5, 2 → 6.
	 */
	private int tileTypeCount = -1;
	
	/**
	 * Uses the MODE_ constants as indexes, matching the order of the three add calls in d().
	 */
	private final ArrayList modeLogoRegions = new ArrayList(3);
	
	protected int score = 0;
	protected org.anddev.andengine.b.d.a scoreText;
	protected org.anddev.andengine.b.d.a comboText;
	
	/**
	 * Counts the seconds left in survivor and time attack, which end when it drops below zero. In
	 * endless it counts the seconds played.
	 */
	private float timeLeft = 0.0f;
	
	/**
	 * Scales the time that drains in survivor, 1.1 times more after each stage. After three stages
	 * 1.1³ ≈ 1.331, so one real second costs 1.331 s.
	 */
	private float speedMultiplier = 1.0f;
	private int stage = 0;
	/**
	 * Holds the points still needed to finish the current survivor stage; overshoot carries into
	 * the next stage.
	 */
	private int stagePointsLeft = 0;
	
	/**
	 * Holds the chain in touch order; the last element is the tile that new tiles must neighbour.
	 */
	private final ArrayList selectedTiles = new ArrayList(7 * 7);
	
	private int selectedType = -1;
	/**
	 * collectFallingTiles rebuilds it on each pass, and moveFallingTiles reads it.
	 */
	private final ArrayList fallingTiles = new ArrayList(7 * 7);

	/**
	 * Every phase that calls allAnimationsDone waits until each animation listed here reports
	 * done; only then is the list cleared.
	 */
	private final ArrayList pendingAnimations = new ArrayList(20);
	
	/**
	 * Pools tokens as [type][slot], 49 per type, enough for a full 7×7 board of one type. A token
	 * counts as in use while it is visible.
	 */
	private BaseToken[][] tiles;
	
	/**
	 * The same three logo sprites are placed on the play scene by startGame and on the highscore
	 * scene by showMode.
	 */
	private final org.anddev.andengine.b.f.a[] modeSprites = new org.anddev.andengine.b.f.a[3];
	
	private final ArrayList menuButtons = new ArrayList(4);
	private final ArrayList scoreEntries = new ArrayList();
	
	/**
	 * Holds the 1-based rank from findHighscoreRank, or −1 when the score does not enter the
	 * table.
	 */
	protected int place = -1;
	protected String playerName = "";
	
	/**
	 * Both flags are read in PHASE_GAME_OVER once the shrink animations finish; the one found true
	 * is reset there before acting.
	 */
	private boolean restartPending = false;
	private boolean quitPending = false;
	
	/**
	 * Set when onCreateDialog builds the menu dialog; onClick compares clicked views with this
	 * dialog's children and ignores clicks while it is null.
	 */
	private Dialog menuDialog = null;
	
	/**
	 * Names the mode whose table the highscore screen shows; the arrows step it with wrap-around.
	 */
	private int selectedMode = 0;
	private org.anddev.andengine.opengl.a.d.b highscoreLogoRegion;
	private org.anddev.andengine.b.f.a highscoreLogoSprite;

	private BaseScene prevArrow, nextArrow, openFeintButton;
	private SceneButton backButton;
	private int[][][] highscoreScores;
	private SoundButton soundButton;
	
	private boolean soundEnabled = true;
	
	private org.anddev.andengine.d.a.b selectSound = null;
	private org.anddev.andengine.d.a.b unselectSound = null;
	private org.anddev.andengine.d.a.b comboSound = null;
	private org.anddev.andengine.d.a.b buttonSound = null;
	private org.anddev.andengine.d.a.b levelUpSound = null;
	private org.anddev.andengine.d.a.b gameOverSound = null;
	private org.anddev.andengine.d.a.b startSound = null;
	
	private org.anddev.andengine.d.b.c jingleMusic = null;
	private org.anddev.andengine.d.b.c ambienceMusic = null;
	private org.anddev.andengine.d.b.c hurryUpMusic = null;
	
	/**
	 * Registers the static instance and resets every field. The token pool gets only its 5×49
	 * shape here; e() creates the tokens once the textures exist.
	 */
	public GameActivity() {
		
		super();
		
		GameActivity.instance = this;
		
		this.camera = null;

		this.fontTexture = null;
		this.font = null;
		
		this.backgroundTexture = null;
		
		this.backgroundRegions[0] = null;
		this.backgroundRegions[1] = null;
		
		this.tileTexture = null;
		this.uiTexture = null;
		
		this.logoRegion = null;
		this.menuButtonRegion = null;
		this.arrowRegion = null;
		this.survivorRegion = null;
		this.timeAttackRegion = null;
		this.endlessRegion = null;
		this.highscoreRegion = null;
		this.backRegion = null;
		
		this.playScene = null;
		this.menuScene = null;
		this.unusedScene = null;
		
		this.state = -1;
		
		this.highscoreInitialized = true;
		
		// Tutorial flags start false and are replaced in f() with the stored values, which default
		// to true.
		this.showTutorial = new boolean[3];
		
		for (int i = 0; i < 3; i += 1) {
			this.showTutorial[i] = false;
		}
		
		this.phase = -1;
		this.phaseTimer = 0.0f;
		
		this.grid = null;
		this.gridWidth = 0;
		this.gridHeight = 0;
		
		this.variant = -1;
		
		this.mode = -1;
		this.tileTypeCount = -1;
		this.score = 0;
		this.scoreText = null;
		this.comboText = null;
		
		this.timeLeft = 0.0f;
		this.timeBar = null;
		this.timebarBorder = null;
		
		this.speedMultiplier = 1.0f;
		this.stage = 0;
		this.stagePointsLeft = 0;
		
		this.selectedType = -1;
		
		this.place = -1;
		this.playerName = "";
		
		this.restartPending = false;
		this.quitPending = false;
		
		this.menuDialog = null;
		
		this.selectedMode = 0;
		this.highscoreLogoRegion = null;
		this.highscoreLogoSprite = null;
		
		this.prevArrow = null;
		this.nextArrow = null;
		this.backButton = null;
		this.openFeintButton = null;
		this.soundButton = null;
		
		this.soundEnabled = true;
		
		this.selectSound = null;
		this.unselectSound = null;
		this.comboSound = null;
		this.buttonSound = null;
		this.levelUpSound = null;
		this.gameOverSound = null;
		this.startSound = null;
		
		this.jingleMusic = null;
		this.ambienceMusic = null;
		this.hurryUpMusic = null;
		
		this.tiles = new BaseToken[5][7 * 7];
		
		for (int i = 0; i < 5; i += 1) {
			for (int j = 0; j < (7 * 7); j += 1) {
				this.tiles[i][j] = null;
			}
		}
		
	}
	
	/**
	 * Returns the layout resource this activity shows.
	 */
	@Override
	protected final int i() {
		return R.layout.main;
	}

	/**
	 * Returns the id of the render view inside that layout.
	 */
	@Override
	protected final int j() {
		return R.id.render_view;
	}

	/**
	 * Keeps the new camera in a field and wraps it in portrait engine options, from which the
	 * engine is built.
	 */
	@Override
	public final org.anddev.andengine.f.a_2 c() {
		
		this.camera = new org.anddev.andengine.f.b.a_2();
		
		final org.anddev.andengine.f.a.d engineOptions = new org.anddev.andengine.f.a.d(org.anddev.andengine.f.a.a_2.PORTRAIT, new org.anddev.andengine.f.a.a.c(), this.camera);
		engineOptions.a().a();
		engineOptions.i();
		engineOptions.k();
		
		return new org.anddev.andengine.f.a_2(engineOptions);
		
	}
	
	/**
	 * Loads the font from "font/", the backgrounds and UI atlas from "gfx/", the tile atlas from
	 * "gfx/hd/" and the audio from "snd/". Packing and audio failures are passed to b_2.a and
	 * loading goes on. The sound and music fields after a failing load stay null, which is why
	 * every later use checks for null.
	 */
	@Override
	public final void d() {
    	
		org.anddev.andengine.opengl.d.b.a("font/");
		this.fontTexture = new org.anddev.andengine.opengl.a.b.a.b(256, 256, c_2.b);
		this.font = org.anddev.andengine.opengl.d.b.a(this.fontTexture, this, "komika.ttf");
		
		a_3.g().a(this.fontTexture);
		a_3.h().a(this.font);
		
		org.anddev.andengine.opengl.a.b.a.c.a("gfx/");
		
		this.backgroundTexture = new org.anddev.andengine.opengl.a.b.a.b(org.anddev.andengine.opengl.a.e.b.RGB_565, c_2.a);
		
		this.backgroundRegions[0] = org.anddev.andengine.opengl.a.b.a.c.a(this.backgroundTexture, this, "bg_1.png", 0, 0);
		// The second background is placed at x 512 in the same texture as the first, so both share
		// one texture.
		this.backgroundRegions[1] = org.anddev.andengine.opengl.a.b.a.c.a(this.backgroundTexture, this, "bg_2.png", 512, 0);
		
		this.uiTexture = new org.anddev.andengine.opengl.a.b.a.a_2(1024, 1024);
		
		this.logoRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "safari_logo_lite.png");
		this.menuButtonRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "menu_button_bg.png", 3);
		this.survivorRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "survivor.png", 1);
		this.timeAttackRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "timeattack.png", 1);
		this.endlessRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "endless.png", 1);
		this.highscoreRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "highscore.png", 1);
		this.facebookIconRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "facebook_icon.png", 1);
		this.twitterIconRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "twitter_icon.png", 1);
		this.openFeintIconRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "openfeint_icon_tiled.png", 2);
		this.soundIconRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "sound_icon_tiled.png", 2);
		
		this.modeLogoRegions.add(org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "survivor_logo.png"));
		this.modeLogoRegions.add(org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "timeattack_logo.png"));
		this.modeLogoRegions.add(org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "endless_logo.png"));
		
		this.highscoreLogoRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "highscore_logo.png");
		
		this.arrowRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "arrow.png", 3);
		this.backRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "back.png", 1);
		
		this.timebarBorderRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "timebar_border.png");
		this.lineRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.uiTexture, this, "line.png");
		this.spriteBuffer = new org.anddev.andengine.opengl.b.a(GL11.GL_DYNAMIC_DRAW);
		
		// A failure here is passed to b_2.a and the method continues with the tile atlas.
		try {
			this.uiTexture.a(new org.anddev.andengine.opengl.a.b.b.a.a(1));
		} catch (final org.anddev.andengine.opengl.a.b.b.a.d e) {
			
			b_2.a(e);
			
		}
		
		org.anddev.andengine.opengl.a.b.a.c.a("gfx/hd/");
		this.tileTexture = new org.anddev.andengine.opengl.a.b.a.a_2(512, 256);
		
		// Reads AppConfig.TILE_TEXTURES[0..4] and creates one shared buffer per type in step with
		// the regions.
		for (int i = 0; i < 5; i += 1) {
			this.tileRegions.add(org.anddev.andengine.opengl.a.b.a.c.a(this.tileTexture, this, AppConfig.TILE_TEXTURES[i], 1));
			this.tileBuffers.add(new org.anddev.andengine.opengl.b.a(GL11.GL_DYNAMIC_DRAW));
		}
		
		try {
			
			this.tileTexture.a(new org.anddev.andengine.opengl.a.b.b.a.a(2));
			
		} catch (final org.anddev.andengine.opengl.a.b.b.a.d e) {
			
			b_2.a(e);
			
		}
		
		a_3.g().a(this.backgroundTexture, this.tileTexture, this.uiTexture);
		
		org.anddev.andengine.d.a.c.a("snd/");
		org.anddev.andengine.d.b.a.a("snd/");
		
		// Loads the buttonSound from the same file as comboSound, but as a separate load call.
		try {
			
			this.selectSound = org.anddev.andengine.d.a.c.a(a_3.e(), this, "select.ogg");
			this.unselectSound = org.anddev.andengine.d.a.c.a(a_3.e(), this, "unselect.ogg");
			this.startSound = org.anddev.andengine.d.a.c.a(a_3.e(), this, "startgame.ogg");
			this.gameOverSound = org.anddev.andengine.d.a.c.a(a_3.e(), this, "gameover.ogg");
			this.levelUpSound = org.anddev.andengine.d.a.c.a(a_3.e(), this, "levelup.ogg");
			this.comboSound = org.anddev.andengine.d.a.c.a(a_3.e(), this, "positive.ogg");
			this.buttonSound = org.anddev.andengine.d.a.c.a(a_3.e(), this, "positive.ogg");
			
			this.jingleMusic = org.anddev.andengine.d.b.a.a(a_3.f(), this, "jingle.ogg");
			this.jingleMusic.i();
			
			this.ambienceMusic = org.anddev.andengine.d.b.a.a(a_3.f(), this, "ambience.ogg");
			this.ambienceMusic.i();
			
			this.hurryUpMusic = org.anddev.andengine.d.b.a.a(a_3.f(), this, "hurryup.ogg");
			this.hurryUpMusic.i();
			
		} catch (final IOException e) {
			
			b_2.a(e);
			
		}
		
	}

	/**
	 * Builds the play, menu and highscore scenes, the token pool, HUD, markers, buttons and score
	 * rows, then returns the menu scene with state set to STATE_MENU. Both background layers are
	 * shared objects: one goes into the play and menu scenes, the other into the highscore scene.
	 */
	@Override
	public final org.anddev.andengine.b.a.e e() {
		
		// The play and menu scenes get this activity registered through three a(...) calls; the
		// highscore scene gets only two of them.
		this.playScene = new org.anddev.andengine.b.a.e(5);
		this.playScene.a((a_2)this);
		this.playScene.a((org.anddev.andengine.b.a.b)this);
		this.playScene.a((org.anddev.andengine.b.a.c)this);
		
		this.menuScene = new org.anddev.andengine.b.a.e(2);
		this.menuScene.a((a_2)this);
		this.menuScene.a((org.anddev.andengine.b.a.b)this);
		this.menuScene.a((org.anddev.andengine.b.a.c)this);
		this.menuScene.c();
		
		this.highscoreScene = new org.anddev.andengine.b.a.e(2);
		this.highscoreScene.a((org.anddev.andengine.b.a.b)this);
		this.highscoreScene.a((org.anddev.andengine.b.a.c)this);
		this.highscoreScene.c();
		
		final org.anddev.andengine.b.a.a.c backgroundLayerMain = new org.anddev.andengine.b.a.a.c(new org.anddev.andengine.b.f.a(0.0f, 0.0f, this.backgroundRegions[0]));
		final org.anddev.andengine.b.a.a.c backgroundLayerSecondary = new org.anddev.andengine.b.a.a.c(new org.anddev.andengine.b.f.a(0.0f, 0.0f, this.backgroundRegions[1]));
		
		this.playScene.a(backgroundLayerMain);
		this.menuScene.a(backgroundLayerMain);
		this.highscoreScene.a(backgroundLayerSecondary);
		
		// Creates all 245 tokens on the play scene, each type with its own region and shared
		// buffer. They stay hidden until fillEmptyCells claims them.
		for (int i = 0; i < 5; i += 1) {
			for (int j = 0; j < (7 * 7); j += 1) {
				this.tiles[i][j] = new BaseToken();
				this.tiles[i][j].setup(i, this.playScene, (org.anddev.andengine.opengl.a.d.c)this.tileRegions.get(i), (org.anddev.andengine.opengl.b.a)this.tileBuffers.get(i));
				this.tiles[i][j].setVisible(false);
			}
		}
		
		// All 49 markers share this single buffer set up from the line region.
		this.spriteBuffer.a(this.lineRegion.b(), this.lineRegion.c());
		this.markerSprites = new org.anddev.andengine.b.f.a[7 * 7];
		
		// Creates the markers hidden on the play scene's child 2; handleSelectionDrag places,
		// rotates and shows them.
		for (int i = 0; i < (7 * 7); i += 1) {
		
			this.markerSprites[i] = new org.anddev.andengine.b.f.a(this.lineRegion, this.spriteBuffer);
			this.markerSprites[i].b(false);
			this.playScene.b(2).b(this.markerSprites[i]);
			
		}
		
		// Forms a 480×121 strip behind the score and timer; 480 is the same screen width the grid
		// centering uses.
		final org.anddev.andengine.b.e.a timerBackground = new org.anddev.andengine.b.e.a(0.0f, 0.0f, 480.0f, 121.0f);
		
		timerBackground.e(0.5f);
		timerBackground.a(0.0f, 0.0f, 0.0f);
		
		this.playScene.b(3).b(timerBackground);
		
		// Sizes the text by its last argument, the length of "Score: XXXXXXXX": 15 characters, the
		// prefix plus eight digits.
		this.scoreText = new org.anddev.andengine.b.d.a(30.0f, 86.0f, this.font, "Score: " + String.valueOf(this.score), "Score: XXXXXXXX".length());
		this.scoreText.a(1.0f, 1.0f, 1.0f);
		this.playScene.b(3).b(this.scoreText);
		
		// Starts the bar with the width argument timeLeft × 2, which is 0 here; updateTimer passes
		// the same product, so 100 s maps to 200.
		this.timeBar = new org.anddev.andengine.b.e.a(230.0f, 84.0f, this.timeLeft * 2.0f, 32.0f);
		this.timeBar.e(0.0f, 0.82f);
		this.playScene.b(3).b(this.timeBar);
		
		this.timebarBorder = new org.anddev.andengine.b.f.a(230.0f, 84.0f,this.timebarBorderRegion);
		this.playScene.b(3).b(this.timebarBorder);
		
		// The five-character sample fits the largest chain value: 49 tiles give 10 × 49² = 24010,
		// five digits.
		this.comboText = new org.anddev.andengine.b.d.a(0.0f, 0.0f, this.font, String.valueOf(0), "XXXXX".length());
		this.playScene.b(4).b(this.comboText);
		
		this.comboText.b(false);
		this.comboText.a(1.0f, 1.0f, 1.0f);
		this.comboText.d(1.25f);
		
		// Logos are created hidden and not attached; startGame or showMode attach one when needed.
		for (int i = 0; i < 3; i += 1) {
			
			this.modeSprites[i] = new org.anddev.andengine.b.f.a(0.0f, 0.0f, (org.anddev.andengine.opengl.a.d.b)this.modeLogoRegions.get(i));
			this.modeSprites[i].b(false);
			
		}
		
		this.highscoreLogoSprite = new org.anddev.andengine.b.f.a(0.0f, 0.0f, this.highscoreLogoRegion);
		this.highscoreScene.p().b(this.highscoreLogoSprite);
		
		LayoutUtils.setCenter(this.highscoreLogoSprite, 240.0f, 130.0f);

		// The ids 0, 1 and 2 of the next arrow, previous arrow and back button are the ids the
		// highscore branch of the touch-area handler switches on.
		this.nextArrow = new BaseScene(0, this.arrowRegion);
		this.nextArrow.attachTo(this.highscoreScene, 0);
		LayoutUtils.setCenter(this.nextArrow, 384.0f, 200.0f);
		this.nextArrow.setClickSound(this.buttonSound);
		
		// Reuses the same arrow region, with c(180.0f) applied, and places it on the left.
		this.prevArrow = new BaseScene(1, this.arrowRegion);
		this.prevArrow.attachTo(this.highscoreScene, 0);
		this.prevArrow.c(180.0f);
		LayoutUtils.setCenter(this.prevArrow, 96.0f, 200.0f);
		this.prevArrow.setClickSound(this.buttonSound);
		
		// Builds the touch area from the label's l(), m(), v() and w(), so touches are matched
		// against the label rather than the whole button.
		this.backButton = new SceneButton(2, this.menuButtonRegion, this.backRegion);
		this.backButton.attachTo(this.highscoreScene, 0);
		this.backButton.d(0.8f);
		LayoutUtils.setCenter(this.backButton, 240.0f - this.backButton.getLabel().v() * 0.25f, 650.0f);
		backButton.getLabel().c(backButton.l() + 16.0f, backButton.m() + 14.0f);
		final StatefulSprite buttonOverlay = new StatefulSprite(backButton.getLabel().l(), backButton.getLabel().m(), backButton.getLabel().v(), backButton.getLabel().w());
		this.backButton.setTouchArea(this.highscoreScene, buttonOverlay);
		this.backButton.setClickSound(this.buttonSound);
		
		// Lays ten rows at y = 260 + i × 35, from 260 to 575, numbered 1..10 with empty names
		// until showMode fills them.
		for (int i = 0; i < 10; i += 1) {
			
			final ScoreRow scoreRow = new ScoreRow(this.font);
			scoreRow.attachTo(this.highscoreScene);
			scoreRow.setEntry(i + 1, "", 0);
			scoreRow.layout(260 + i * 35);
			this.scoreEntries.add(scoreRow);
			
		}
		
		// Allocates both tables as 3 modes × 3 variants × 10 ranks; f() fills them from
		// preferences or defaults.
		this.highscoreScores = new int[3][3][10];
		this.highscoreNames = new String[3][3][10];
		
		final org.anddev.andengine.b.f.a logo = new org.anddev.andengine.b.f.a(0.0f, 0.0f, this.logoRegion);
		this.menuScene.q().b(logo);
		LayoutUtils.setCenter(logo, 240.0f, 165.0f);
		
		// Builds four menu buttons with ids 0..3; the case labels reuse the mode constants 0, 1
		// and 2, and default gives the highscore button id 3.
		for (int i = 0; i < 4; i += 1) {
			
			SceneButton menuButton;
			
			switch (i) {
			
				// survivor
				case MODE_SURVIVOR:
					menuButton = new SceneButton(0, this.menuButtonRegion, this.survivorRegion);
					break;
				
				// timeattack
				case MODE_TIMEATTACK:
					menuButton = new SceneButton(1, this.menuButtonRegion, this.timeAttackRegion);
					break;
				
				// endless
				case MODE_ENDLESS:
					menuButton = new SceneButton(2, this.menuButtonRegion, this.endlessRegion);
					break;
					
				// highscore
				default:
					menuButton = new SceneButton(3, this.menuButtonRegion, this.highscoreRegion);
					break;
				
			}
			
			menuButton.attachTo(this.menuScene, 0);
			// Staggers the x centers 150, 210, 150, 210 through (i + 1) % 2, at y 300, 380, 460
			// and 540.
			LayoutUtils.setCenter(menuButton, 210.0f - ((i + 1) % 2) * 60.0f, 300.0f + i * 80.0f);
			menuButton.getLabel().c(menuButton.l() + 8.0f, menuButton.m() + 16.0f);
			final StatefulSprite buttonArea = new StatefulSprite(menuButton.getLabel().l(), menuButton.getLabel().m(), menuButton.getLabel().v(), menuButton.getLabel().w());
			menuButton.setTouchArea(this.menuScene, buttonArea);
			menuButton.setClickSound(this.buttonSound);
			
			this.menuButtons.add(menuButton);
			
		}
		
		// The link, share and OpenFeint buttons use ids 6, 7 and 5, which the menu branch of the
		// touch-area handler switches on.
		final BaseScene facebookButton = new BaseScene(6, this.facebookIconRegion);
		facebookButton.attachTo(this.menuScene, 0);
		LayoutUtils.setCenter(facebookButton, 50.0f, 585.0f);
		facebookButton.setClickSound(this.buttonSound);
		
		final BaseScene twitterButton = new BaseScene(7, this.twitterIconRegion);
		twitterButton.attachTo(this.menuScene, 0);
		LayoutUtils.setCenter(twitterButton, 50.0f, 665.0f);
		twitterButton.setClickSound(this.buttonSound);
		
		this.openFeintButton = new BaseScene(5, this.openFeintIconRegion);
		this.openFeintButton.attachTo(this.menuScene, 0);
		LayoutUtils.setCenter(this.openFeintButton, 420.0f, 640.0f);
		this.openFeintButton.setClickSound(this.buttonSound);
		
		// The menu touch handler's case 4 reads this button's isActive() to set the sound state.
		this.soundButton = new SoundButton(this.soundIconRegion);
		this.soundButton.attachTo(this.menuScene, 0);
		LayoutUtils.setCenter(this.soundButton, 50.0f, 505.0f);
		this.soundButton.setClickSound(this.buttonSound);
		
		this.removedTileCounts = new int[5];
		
		for (int i = 0; i < 5; i += 1) {
			
			((org.anddev.andengine.opengl.b.a)this.tileBuffers.get(i)).a(((org.anddev.andengine.opengl.a.d.c)this.tileRegions.get(i)).n(), ((org.anddev.andengine.opengl.a.d.c)this.tileRegions.get(i)).o());
			
		}
		
		// Shows the label "V" plus the package version name only when the package lookup succeeds;
		// on failure the stack trace is printed and no label is added.
		String rev = null;
		
		try {
			
			rev = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
			
		} catch (final PackageManager.NameNotFoundException e) {
			
			e.printStackTrace();
			
		}
		
		if (rev != null) {
			
			final org.anddev.andengine.b.d.b versionLabel = new org.anddev.andengine.b.d.b(this.font, "V" + rev);
			versionLabel.a(1.0f, 1.0f, 1.0f);
			versionLabel.d(0.8f);
			LayoutUtils.setCenter(versionLabel, 420.0f, 700.0f);
			this.menuScene.p().b(versionLabel);
			
		}
		
		// Sets STATE_MENU here, so touches and updates follow the menu branches from the first
		// frame.
		this.state = GameActivity.STATE_MENU;
		
		return this.menuScene;
		
	}

	/**
	 * Loads persistent state after the scenes exist. On a first run the flag is committed before
	 * the default tables are saved. Afterwards it loads sound and tutorial settings, adds the ad
	 * view and initialises OpenFeint without logging in.
	 */
	@Override
	public final void f() {
		
		final SharedPreferences prefs = this.getSharedPreferences("base", MODE_PRIVATE);
		
		this.highscoreInitialized = prefs.getBoolean("highscoreInitialized", false);
		
		if (this.highscoreInitialized == true) {
			
			for (int i = 0; i < 3; i += 1) {
				
				for (int j = 0; j < 3; j += 1) {
					
					final SharedPreferences highscorePrefs = this.getHighscorePrefs(i, j);
					
					// Reads each rank from keys "<k>_name" and "<k>_score", falling back to
					// "unknown" and −1 when a key is missing.
					for (int k = 0; k < 10; k += 1) {
						
						final String nameVal = highscorePrefs.getString(String.valueOf(k) + "_name", "unknown");
						final int scoreVal = highscorePrefs.getInt(String.valueOf(k) + "_score", -1);
						
						this.highscoreNames[i][j][k] = nameVal;
						this.highscoreScores[i][j][k] = scoreVal;
						
					}
					
				}
				
			}
			
		} else {
			
			// Seeds each of the nine tables with the name "Safari!" and scores (10 − k) × 100,
			// that is 1000, 900, … 100, so any score above 100 ranks.
			this.highscoreInitialized = true;
			
			final SharedPreferences.Editor highscoreEdt = prefs.edit();
			highscoreEdt.putBoolean("highscoreInitialized", this.highscoreInitialized);
			highscoreEdt.commit();
			
			for (int i = 0; i < 3; i += 1) {
				
				for (int j = 0; j < 3; j += 1) {
					
					for (int k = 0; k < 10; k += 1) {
						
						this.highscoreNames[i][j][k] = "Safari!";
						this.highscoreScores[i][j][k] = (10 - k) * 100;
						
					}
					
					this.saveHighscores(i, j);
					
				}
				
			}
			
		}
		
		// A missing key defaults to true, so each mode shows its tutorial the first time it
		// reaches PHASE_IDLE.
		for (int i = 0; i < 3; i += 1) {
			
			this.showTutorial[i] = prefs.getBoolean("showTutorial_" + i, true);
			
		}
		
		// setSoundEnabled also writes the value back to preferences and sets the engine volumes,
		// and the button state is set to match.
		final boolean soundPref = prefs.getBoolean("soundEnabled", true);
		
		this.setSoundEnabled(soundPref);
		
		this.soundButton.setEnabled(this.soundEnabled);
		
		final AdView adView = new AdView(this, com.google.ads.g.a, AppConfig.ADMOB_KEY);
		final RelativeLayout layout = (RelativeLayout)this.findViewById(R.id.ad_layout);
		final com.google.ads.d adRequest = new com.google.ads.d();
        adRequest.a(com.google.ads.a.FEMALE);
        adView.a(adRequest);
		layout.addView(adView);
		
		// Starts OpenFeint without logging in, so submitScore and unlockAchievement do nothing
		// until a user is logged in.
		OpenFeint.initializeWithoutLoggingIn(this, new OpenFeintSettings(AppConfig.FEINT_PRODUCT_KEY, AppConfig.FEINT_PRODUCT_SECRET, AppConfig.FEINT_APP_NAME, AppConfig.FEINT_APP_ID), new FeintDelegate(this));
		
		if (this.jingleMusic != null) {
			
			this.jingleMusic.d();
			
		}
		
	}

	@Override
	public final void g() {}
	
	/**
	 * Advances the game clock by delta. Survivor and time attack count down and update the bar,
	 * the hurry-up track and game over; endless counts up. startGame calls it with 0 to set the
	 * bar for the new game without using time.
	 */
	private void updateTimer(final float delta) {
		
		switch (this.mode) {
		
			case GameActivity.MODE_SURVIVOR:
			case GameActivity.MODE_TIMEATTACK:
				
				// Once timeLeft is below zero this block is skipped, so the game-over steps below
				// run once per game.
				if (this.timeLeft >= 0.0f) {
					
					this.timeLeft -= delta;
					
					this.timeBar.b(true);
					this.timebarBorder.b(true);
					this.timeBar.b(this.timeLeft * 2.0f);
					
					// The bar has three bands by seconds left: under 10, 10 to under 30, and 30 or
					// more. The top band uses the same e() values as at creation.
					if (this.timeLeft < 10.0f) {
						
						this.timeBar.e(1.0f, 0.0f);
						
						if (this.hurryUpMusic != null) {
							
							if (this.hurryUpMusic.c() == false) {
								
								this.hurryUpMusic.d();
								
							}

							// Raises the hurry-up volume as time runs out: 4 s left gives 1 − 0.4
							// = 0.6, and 0 s gives 1.0.
							final float musicVolume = 1.0f - this.timeLeft * 0.1f;
							
							this.hurryUpMusic.a(musicVolume, musicVolume);
							
						}
						
					} else if (this.timeLeft < 30.0f) {
						
						this.timeBar.e(1.0f, 1.0f);
						
						if (this.hurryUpMusic != null) {
							
							if (this.hurryUpMusic.c() == true) {
								
								this.hurryUpMusic.g();
								
							}
							
						}
						
					} else {
						
						this.timeBar.e(0.0f, 0.82f);
						
						if (this.hurryUpMusic != null) {
							
							if (this.hurryUpMusic.c() == true) {
								
								this.hurryUpMusic.g();
								
							}
							
						}
						
					}
					
					// Game over clears the chain, markers and combo text, starts the shrink of
					// every tile and leaves PHASE_SELECT, so a(float) stops calling this method.
					if (this.timeLeft < 0.0f) {
						
						this.selectedTiles.clear();
						
						this.hideSelectionMarkers();
						this.comboText.b(false);
						
						// Endless has no case here, since it cannot run out of time.
						switch (this.mode) {
						
							case GameActivity.MODE_SURVIVOR:
								
								unlockAchievement(AppConfig.ACHIEVEMENT_SURVIVOR_OVER);
								break;
								
							case GameActivity.MODE_TIMEATTACK:
								
								unlockAchievement(AppConfig.ACHIEVEMENT_TIMEATTACK_OVER);
								break;
						
						}
						
						if (this.gameOverSound != null) {
							
							this.gameOverSound.c();
							
						}
						
						if (this.hurryUpMusic != null) {
							
							this.hurryUpMusic.g();
							
						}
						
						this.shrinkAllTiles();
						
						this.phase = GameActivity.PHASE_GAME_OVER;
						
					}
					
				}
				
				break;
				
			// Endless only accumulates the elapsed time; the bar and border stay as startGame left
			// them.
			case GameActivity.MODE_ENDLESS:
				
				this.timeLeft += delta;
				break;
				
		}
		
	}
	
	/**
	 * Sends a score only when a user is logged in and the mode maps to a leaderboard; other mode
	 * values submit nothing.
	 */
	private void submitScore(final int mode, final int score) {
		
		if (OpenFeint.isUserLoggedIn()) {
			
			final Score feintScore = new Score(score, null);
			
			Leaderboard leaderboard = null;
			
			switch (mode) {
			
				case GameActivity.MODE_SURVIVOR:
					
					leaderboard = new Leaderboard(String.valueOf(AppConfig.LEADERBOARD_SURVIVOR));
					break;
					
				case GameActivity.MODE_TIMEATTACK:
					
					leaderboard = new Leaderboard(String.valueOf(AppConfig.LEADERBOARD_TIMEATTACK));
					break;
					
				case GameActivity.MODE_ENDLESS:
					
					leaderboard = new Leaderboard(String.valueOf(AppConfig.LEADERBOARD_ENDLESS));
					break;
					
				default:
				
					leaderboard = null;
					break;
				
			}
			
			if (leaderboard != null) {
				
				// The callback receives the new score, the Score object and the leaderboard and
				// handles the user's existing entry asynchronously.
				leaderboard.getUserScore(OpenFeint.getCurrentUser(), new LeaderboardScoreCallback(this, score, feintScore, leaderboard));
				
			}
			
		}
		
	}
	
	/**
	 * Unlocks the achievement only for a logged-in user; otherwise the call is dropped without
	 * retry.
	 */
	private void unlockAchievement(final int achievementId) {
		
		if (OpenFeint.isUserLoggedIn()) {
		
			final Achievement achievement = new Achievement(String.valueOf(achievementId));
			achievement.unlock(new AchievementUnlockCallback(this));
			
		}
		
	}
	
	/**
	 * Switches the scene and sets the phase for the new state. It also adjusts the music: the menu
	 * starts the jingle if not playing and ends ambience and hurry-up, and a game ends the jingle
	 * and starts ambience.
	 */
	protected final void setState(final int newState) {
		
		// Requests a garbage collection before each screen change.
		System.gc();
		
		this.state = newState;
		
		switch (newState) {

			// Phase −1 keeps the a(float) phase switch idle while the menu is shown.
			case GameActivity.STATE_MENU:
				
				this.phase = -1;
				
				a().a(this.menuScene);
				
				final int size = this.menuButtons.size();
				
				for (int i = 0; i < size; i += 1) {
					
					((SceneButton)this.menuButtons.get(i)).refresh();
					
				}
				
				if (this.jingleMusic != null) {
					
					if (this.jingleMusic.c() == false) {
						
						this.jingleMusic.d();
						
					}
					
				}
				
				if (this.ambienceMusic != null) {
					
					if (this.ambienceMusic.c() == true) {
						
						this.ambienceMusic.g();
						
					}
					
				}
				
				if (this.hurryUpMusic != null) {
					
					if (this.hurryUpMusic.c() == true) {
						
						this.hurryUpMusic.g();
						
					}
					
				}
				
				break;
				
			// PHASE_INIT builds the board 0.2 s later, so callers must set mode, variant and grid
			// size before this call, as startGame does.
			case GameActivity.STATE_GAME:
				
				this.phase = GameActivity.PHASE_INIT;
				
				a().a(this.playScene);
				
				if (this.jingleMusic != null) {
					
					this.jingleMusic.g();
					
				}
				
				if (this.ambienceMusic != null) {
					
					this.ambienceMusic.d();
					
				}
				
				break;
				
			// The highscore screen leaves the music as it was and refreshes only its three
			// buttons.
			case GameActivity.STATE_HIGHSCORE:
				
				this.phase = -1;
				
				a().a(this.highscoreScene);
				
				this.nextArrow.refresh();
				this.prevArrow.refresh();
				this.backButton.refresh();
				
				break;
				
		}
		
	}

	/**
	 * Marks a restart and shrinks the board. PHASE_GAME_OVER calls startGame with the current
	 * mode, variant, type count and size once the shrink animations finish.
	 */
	protected final void requestRestart() {
		
		this.restartPending = true;
		
		this.timeBar.b(false);
		this.timebarBorder.b(false);
		
		this.shrinkAllTiles();
		
		this.phase = GameActivity.PHASE_GAME_OVER;
		
	}
	
	/**
	 * Drops only the cell's reference and tolerates a missing cell; the token keeps its visibility
	 * and its own cell field.
	 */
	protected final void clearCell(final int x, final int y) {
		
		if (this.grid[x][y] != null) {
			
			this.grid[x][y].animal = null;
			
		}
		
	}
	
	/**
	 * Links cell and token both ways and moves the token to the cell center; grid[x][y] must
	 * exist.
	 */
	protected final void placeTile(final int x, final int y, final BaseToken token) {

		this.grid[x][y].animal = token;
		token.cell = this.grid[x][y];
		token.moveTo(this.grid[x][y].positionX, this.grid[x][y].positionY);
		
	}
	
	private void playSelectSound() {
		
		if (this.selectSound != null) {
			
			this.selectSound.c();
			
		}
		
	}
	
	/**
	 * Three tiles is the minimum chain that scores and removes tiles.
	 */
	private boolean hasEnoughSelected() {
		
		return this.selectedTiles.size() >= 3;
		
	}
	
	/**
	 * Rewrites all ten entries of one table into its own preferences file in one commit.
	 */
	private void saveHighscores(final int modeId, final int variantId) {
		
		final SharedPreferences.Editor highscoreEdt = this.getHighscorePrefs(modeId, variantId).edit();
		
		for (int i = 0; i < 10; i += 1) {
			
			highscoreEdt.putString(String.valueOf(i) + "_name", this.highscoreNames[modeId][variantId][i]);
			highscoreEdt.putInt(String.valueOf(i) + "_score", this.highscoreScores[modeId][variantId][i]);
			
		}
		
		highscoreEdt.commit();
		
	}
	
	/**
	 * Hides markers 0 up to gridWidth × gridHeight − 1, all 49 on a 7×7 board.
	 */
	private void hideSelectionMarkers() {
		
		final int size = this.gridWidth * this.gridHeight;
		
		for (int i = 0; i < size; i += 1) {
			
			this.markerSprites[i].b(false);
			
		}
		
	}

	/**
	 * Hides every token on the grid and unlinks it. The hidden tokens are the ones fillEmptyCells
	 * takes from the pool again, while each token's cell field keeps its old value.
	 */
	protected final void clearGrid() {
		
		if (this.grid != null) {
			
			for (int i = 0; i < this.gridWidth; i += 1) {
				
				for (int j = 0; j < this.gridHeight; j += 1) {
					
					if (this.grid[i][j] != null) {
						
						if (this.grid[i][j].animal != null) {
							
							this.grid[i][j].animal.setVisible(false);
							
						}
						
					}
					
					this.clearCell(i, j);
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * Builds the chain during a drag on a tile. Action code 0 starts a new chain with the touched
	 * tile, code 2 adds or backtracks, and code 1 returns false so the scene handler finishes the
	 * release. Touches outside PHASE_SELECT, or farther than half the touch size from the tile's
	 * center, are ignored.
	 */
	private boolean handleSelectionDrag(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final org.anddev.andengine.b.a.a_2 pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		this.updateComboText(pSceneTouchEvent);
		
		// The combo text is updated before this check, so it follows the finger even outside
		// PHASE_SELECT.
		if (this.phase != GameActivity.PHASE_SELECT) {
			
			return false;
			
		}
		
		// Passes the tile diagonal √2 × tileTouchSize as the size to the offset helpers; with a
		// touch size of 85 that is about 120.2.
		final float offsetX = LayoutUtils.centerOffsetX(pTouchAreaLocalX, (float)Math.sqrt(AppConfig.tileTouchSize * AppConfig.tileTouchSize * 2.0f));
		final float offsetY = LayoutUtils.centerOffsetY(pTouchAreaLocalY, (float)Math.sqrt(AppConfig.tileTouchSize * AppConfig.tileTouchSize * 2.0f));
		
		// only touches near the center of a tile count
		if ((new com.a.a.a.a(offsetX, offsetY)).a() > AppConfig.tileTouchSize * 0.5f) {
			
			return false;
			
		}
		
		// Code 0 discards any previous chain and records the tile type that later tiles must
		// match.
		if (pSceneTouchEvent.e() == 0) {
			
			final BaseToken token = (BaseToken)((org.anddev.andengine.b.a_2)pTouchArea).u();
			
			this.playSelectSound();
			
			this.selectedTiles.clear();
			this.selectedTiles.add(token);
			this.selectedType = token.index;
			
			return true;
			
		} else if (pSceneTouchEvent.e() == 2) {
			
			// An empty list on code 2, for example when the drag starts on a tile after an earlier
			// release, starts a chain as code 0 would.
			final BaseToken token = (BaseToken)((org.anddev.andengine.b.a_2)pTouchArea).u();
			
			if (this.selectedTiles.isEmpty()) {
				
				this.playSelectSound();
				
				this.selectedTiles.add(token);
				this.selectedType = token.index;
				
			} else {
				
				final BaseToken lastToken = (BaseToken)this.selectedTiles.get(this.selectedTiles.size() - 1);
				
				// A new tile is added only if it is adjacent to the last one under the current
				// variant and of the same type; otherwise the move is ignored and true is still
				// returned.
				if (this.selectedTiles.contains(token) == false) {
					
					if (lastToken.isAdjacent(token, this.variant) == true && token.index == this.selectedType) {
						
						this.playSelectSound();
						
						this.selectedTiles.add(token);
						
						if (this.selectedTiles.size() >= 2) {
							
							// The marker for the new link sits at index last, at the previous
							// tile's center shifted by (−14, −16), and is rotated by the negated
							// angle of the link.
							final int last = this.selectedTiles.size() - 1;
							
							final float x1 = LayoutUtils.getCenterX(((BaseToken)this.selectedTiles.get(last - 1)).sprite);
							final float y1 = LayoutUtils.getCenterY(((BaseToken)this.selectedTiles.get(last - 1)).sprite);
							final float x2 = LayoutUtils.getCenterX(((BaseToken)this.selectedTiles.get(last)).sprite);
							final float y2 = LayoutUtils.getCenterY(((BaseToken)this.selectedTiles.get(last)).sprite);
							
							// The y difference is taken as y1 − y2 because screen y grows
							// downward, giving the angle helper an upward-positive vector.
							final com.a.a.a.a vector = new com.a.a.a.a(x2 - x1, y1 - y2);
							
							this.markerSprites[last].c(x1 - 14.0f, y1 - 16.0f);
							this.markerSprites[last].n();
							this.markerSprites[last].c(-LayoutUtils.getAngle(vector));
							this.markerSprites[last].b(true);
							
						}
						
					}
					
				} else {
					
					// Touching the current last tile again changes nothing.
					if (token == lastToken) return true;
					
					// dragging back onto an earlier tile drops everything selected after it
					int index = this.selectedTiles.indexOf(token);
					
					while (index != (this.selectedTiles.size() - 1)) {
						
						this.selectedTiles.remove(this.selectedTiles.size() - 1);
						final int size = this.gridWidth * this.gridHeight;
						
						for (int i = index + 1; i < size; i += 1) {
							
							this.markerSprites[i].b(false);
							
						}
						
					}
					
					// Uses the same random pitch step as the combo sound: two 0–9 draws subtracted
					// give −9..9.
					final int pitchStep = (LayoutUtils.random.nextInt(10) - LayoutUtils.random.nextInt(10));
					
					if (this.unselectSound != null) {
						
						this.unselectSound.a(1.0f + 0.03f * pitchStep);
						this.unselectSound.c();
						
					}
					
				}
				
			}
			
			// Every code-2 touch in the center zone is reported as handled, whether or not the
			// chain changed.
			return true;
			
		} else if (pSceneTouchEvent.e() == 1) {
			
			return false;
			
		}
		
		return false;
		
	}
	
	/**
	 * Shows the value of the chain in progress near the finger. On release with three or more
	 * tiles it sends the text to the score label and runs a short sequence. With fewer than three
	 * tiles the text is hidden.
	 */
	private void updateComboText(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
		
		if (pSceneTouchEvent.e() == 0 || pSceneTouchEvent.e() == 2) {
			
			if (this.hasEnoughSelected() == true ) {
				
				final int selectionSize = this.selectedTiles.size();
				
				this.comboText.b(true);
				// Shows 10 × n², the same value the release handler stores as comboScore; 4 tiles
				// show 160.
				this.comboText.a(String.valueOf(selectionSize * (selectionSize * 10)));
				
				// Places the text 1.2 × tileHeight above the touch point, 90 px with the 75 px
				// tile height.
				LayoutUtils.setCenter(this.comboText, pSceneTouchEvent.b(), pSceneTouchEvent.c() - 1.2f * AppConfig.tileHeight);
				
			} else {
				
				this.comboText.b(false);
				
			}
			
		} else if (pSceneTouchEvent.e() == 1) {
		
			// The flight starts where the text was last drawn and ends at the score label's center
			// x and its m() y.
			if (this.hasEnoughSelected() == true ) {
				
				final float startX = this.comboText.l();
				final float destX = LayoutUtils.getCenterX(this.scoreText);
				final float startY = this.comboText.m();
				final float destY = this.scoreText.m();
				
				final float distance = (new com.a.a.a.a(destX - startX, destY - startY)).a();
				
				// Scales the duration with distance: a flight of comboTravelDistance takes 0.3 s,
				// and twice that takes 0.6 s.
				final float duration = 0.3f * (distance / AppConfig.comboTravelDistance);
				
				// After the move, the sequence runs ComboArrivalModifier and then two 0.2 s steps
				// from 1.0 to 1.2 and back to 1.0.
				final org.anddev.andengine.b.b.d seq = new org.anddev.andengine.b.b.d(new ComboArrivalModifier(this), new org.anddev.andengine.b.b.l(0.2f, 1.0f, 1.2f), new org.anddev.andengine.b.b.l(0.2f, 1.2f, 1.0f));

				this.comboText.r();
				this.comboText.a(new org.anddev.andengine.b.b.f(duration, startX, destX, startY, destY, new ComboMoveListener(this, seq)));
				
			} else {
				
				this.comboText.b(false);
				
			}
			
		}
		
	}
	
	/**
	 * Credits points to the score, resets the pending comboScore and refreshes the score label.
	 */
	protected final void addScore(final int points) {
		
		this.comboScore = 0;
		this.score += points;
		
		this.scoreText.a("Score: " + String.valueOf(this.score));
		
	}
	
	/**
	 * Staggers the shrink of every token by row: each waits row × 0.1 s, then runs 0.2 s from its
	 * current o() value to 0. On a 7-row board the last row ends after 0.8 s. All sequences join
	 * pendingAnimations, so GAME_OVER and DESTROY wait for them.
	 */
	private void shrinkAllTiles() {
		
		for (int i = 0; i < this.gridWidth; i += 1) {
			
			for (int j = 0; j < this.gridHeight; j += 1) {
				
				if (this.grid[i][j] != null && this.grid[i][j].animal != null) {
					
					final BaseToken token = this.grid[i][j].animal;
					token.sprite.r();
					// The delay depends on the row only, so the rows shrink one after another.
					final org.anddev.andengine.b.b.d seq = new org.anddev.andengine.b.b.d(new org.anddev.andengine.b.b.j(this.grid[i][j].row * 0.1f),
																						  new org.anddev.andengine.b.b.l(0.2f, token.sprite.o(), 0.0f));
					token.sprite.a(seq);
					this.pendingAnimations.add(seq);
					
				}
				
			}
			
		}
		
	}

	/**
	 * Collects every tile whose cell below exists and is empty. The bottom row, j = gridHeight −
	 * 1, cannot fall and is skipped.
	 */
	private void collectFallingTiles() {
		
		this.fallingTiles.clear();

		for (int i = 0; i < this.gridWidth; i += 1) {
			
			for (int j = 0; j < this.gridHeight; j += 1) {
				
				if ((j < this.gridHeight - 1) && this.grid[i][j] != null && this.grid[i][j].animal != null) {
					
					// Only the tile directly above a gap is taken; a tile above another tile waits
					// for a later pass.
					if (this.grid[i][j + 1] != null && this.grid[i][j + 1].animal == null) {
						
						this.fallingTiles.add(this.grid[i][j].animal);
						
					}
					
				}
				
			}
			
		}
		
	}

	/**
	 * Starts a 0.05 s move for each collected tile to the cell below. MoveTokenCallback receives
	 * the old cell, new cell and token when the move ends. PHASE_REPLACE repeats collect and move
	 * until nothing falls.
	 */
	private void moveFallingTiles() {
		
		if (this.fallingTiles.isEmpty() == true) {
			
			return;
			
		}
		
		final int size = this.fallingTiles.size();
		
		for (int i = 0; i < size; i += 1) {
			
			final BaseToken token = (BaseToken)this.fallingTiles.get(i);
			final SpawnData oldCell = token.cell;
			// The cell one row lower. Each pass moves a tile one row in 0.05 s. When two tiles are
			// stacked over a gap, only the lower one moves in this pass.
			final SpawnData newCell = this.grid[oldCell.column][oldCell.row + 1];
			final float startX = token.sprite.l();
			// The destination is the target cell's center shifted by half of the sprite's d() and
			// e() values.
			final float destX = newCell.positionX - 0.5f * token.sprite.d();
			final float startY = token.sprite.m();
			final float destY = newCell.positionY - 0.5f * token.sprite.e();
			
			token.sprite.r();
			final org.anddev.andengine.b.b.f seq = new org.anddev.andengine.b.b.f(0.05f, startX, destX, startY, destY, new MoveTokenCallback(this, oldCell, newCell, token));
			
			token.sprite.a(seq);
			this.pendingAnimations.add(seq);
			
		}
		
	}

	/**
	 * Decides whether the board can still be played by looking for any tile with at least two
	 * same-type tiles among its six hexagonal neighbours. It returns true at the first such tile,
	 * and false sends REPLACE into DESTROY to rebuild the board.
	 */
	private boolean hasMatchingNeighbors() {
		
		for (int i = 0; i < this.gridWidth; i += 1) {
			
			for (int j = 0; j < this.gridHeight; j += 1) {
				
				if (this.grid[i][j] != null && this.grid[i][j].animal != null) {
					
					final BaseToken token = this.grid[i][j].animal;
					int matchCount = 0;
					
					if (token.cell != null) {
					
						final SpawnData cell = token.cell;
						final int x = cell.column;
						final int y = cell.row;
						final int minX = x - 1;
						final int maxX = x + 1;
						final int minY = y - 1;
						final int maxY = y + 1;
						
						final SpawnData neighbors[] = new SpawnData[6];
						
						// Neighbours outside the grid stay null and are skipped in the count.
						if (minY >= 0) neighbors[0] = this.grid[x][minY];
						if (maxY <= (this.gridHeight - 1)) neighbors[1] = this.grid[x][maxY];
						if (minX >= 0) neighbors[2] = this.grid[minX][y];
						if (maxX <= (this.gridWidth - 1)) neighbors[3] = this.grid[maxX][y];
						
						// the diagonal neighbours depend on whether the column is shifted
						if ((cell.column % 2) == 0) {
							
							if (minX >= 0 && minY >= 0) neighbors[4] = this.grid[minX][minY];
							if (maxX <= (this.gridWidth - 1) && minY >= 0) neighbors[5] = this.grid[maxX][minY];
							
						} else {
							
							if (minX >= 0 && maxY <= (this.gridHeight - 1)) neighbors[4] = this.grid[minX][maxY];
							if (maxX <= (this.gridWidth - 1) && maxY <= (this.gridHeight - 1)) neighbors[5] = this.grid[maxX][maxY];
							
						}
						
						for (int k = 0; k < 6; k += 1) {
							
							if (neighbors[k] != null && neighbors[k].animal != null && neighbors[k].animal.index == token.index) {
								
								matchCount += 1;
								
							}
							
						}
						
					}
					
					// Two matching neighbours give a chain of three through this tile: neighbour,
					// tile, neighbour.
					if (matchCount >= 2) return true;
					
				}
				
			}
			
		}
		
		return false;
		
	}

	/**
	 * Counts finished animations by their d() result. The list is cleared and true returned only
	 * when all of them are finished; an empty list also returns true.
	 */
	private boolean allAnimationsDone() {
		
		int counter = 0;
		final int size = this.pendingAnimations.size();
		
		for (int i = 0; i < size; i += 1) {
			
			if (((org.anddev.andengine.b.b.k)this.pendingAnimations.get(i)).d()) {
				
				counter += 1;
				
			}
			
		}
		
		// Until every animation is finished the list is kept, so the calling phase checks again on
		// the next update.
		if (counter == size) {
			
			this.pendingAnimations.clear();
			
			return true;
			
		} else {
			
			return false;
			
		}
		
	}
	
	/**
	 * Inserts an entry at 1-based place into the table of the current mode and variant and saves
	 * it. Entries from place onward move down one rank and the old tenth entry drops off. For
	 * place 3, old ranks 3..9 become 4..10. place must be 1..10.
	 */
	protected final void insertHighscore(final int place, final String playerName, final int score) {
		
		final String names[] = new String[10];
		final int scores[] = new int[10];
		
		for (int i = 0; i < 10; i += 1) {
			
			names[i] = this.highscoreNames[this.mode][this.variant][i];
			scores[i] = this.highscoreScores[this.mode][this.variant][i];
			
		}
		
		// Reads from the copies, since writing rank i + 1 would otherwise overwrite the value
		// needed for the next step.
		for (int i = place - 1; i < 9; i += 1) {
			
			this.highscoreNames[this.mode][this.variant][i + 1] = names[i];
			this.highscoreScores[this.mode][this.variant][i + 1] = scores[i];
			
		}
		
		this.highscoreNames[this.mode][this.variant][place - 1] = playerName;
		this.highscoreScores[this.mode][this.variant][place - 1] = score;
		
		this.saveHighscores(this.mode, this.variant);
		
	}
	
	/**
	 * Called with elapsed seconds. On the menu it picks the OpenFeint button frame; in a game it
	 * runs the timer during PHASE_SELECT and then the phase machine. Each phase that animates
	 * waits for allAnimationsDone before moving on.
	 */
	@Override
	public final void a(final float seconds) {
		
		switch (this.state) {
		
			case GameActivity.STATE_MENU:
				
				// Frame 0 requires both a network connection and a logged-in user; anything else
				// shows frame 1.
				if (OpenFeint.isNetworkConnected() == true && OpenFeint.isUserLoggedIn() == true) {
					
					this.openFeintButton.a(0);
					
				} else {
				
					this.openFeintButton.a(1);
					
				}
				
				break;
				
			case GameActivity.STATE_GAME:
				
				// Time passes only while the player can select, so falls, refills and dialogs do
				// not use up the clock.
				if (this.phase == GameActivity.PHASE_SELECT) {
					
					switch (this.mode) {
					
						// Survivor drains faster at each stage through speedMultiplier; the other
						// two modes use real time.
						case GameActivity.MODE_SURVIVOR:
							
							this.updateTimer(this.speedMultiplier * seconds);
							break;
							
						case GameActivity.MODE_TIMEATTACK:
							
							this.updateTimer(seconds);
							break;
							
						case GameActivity.MODE_ENDLESS:
							
							this.updateTimer(seconds);
							break;
							
					}
					
				}
			
				switch (this.phase) {
				
					case GameActivity.PHASE_INIT:
						
						// Waits 0.2 s after entering the game, then clears the board and hides all
						// 245 pool tokens. Tokens left visible by an earlier game but not on the
						// grid would otherwise count as in use.
						this.phaseTimer += seconds;
						
						if (this.phaseTimer > 0.2f) {
							
							this.clearGrid();
							
							for (int i = 0; i < 5; i += 1) {
								
								for (int j = 0; j < (7 * 7); j += 1) {
									
									this.tiles[i][j].setVisible(false);
									
								}
								
							}
							
							// Builds the grid only on first use; cell centers depend on the size
							// and variant then current.
							if (this.grid == null) {
								
								// Sets the tile width to 85 px and height to 75 px; columns step
								// 0.75 × 85 = 63.75 px so the hexagons interlock.
								AppConfig.tileWidth = 85.0f;
								AppConfig.tileHeight = 75.0f;
								AppConfig.tileTouchSize = AppConfig.tileWidth;
								
								final float halfTileWidth = AppConfig.tileWidth * 0.5f;
								
								// center the grid horizontally on the 480 px wide screen
								AppConfig.gridOffsetX = 480.0f - ((this.gridWidth - 1) * (AppConfig.tileWidth * 0.75f) + halfTileWidth + AppConfig.tileWidth * 0.5f);
								// For 7 columns: 6 × 63.75 + 42.5 + 42.5 = 467.5, leaving 12.5 px,
								// so the left margin is 6.25.
								AppConfig.gridOffsetX *= 0.5f;
								
								AppConfig.gridOffsetY = 130.0f;
								
								this.grid = new SpawnData[this.gridWidth][this.gridHeight];
								
								for (int i = 0; i < this.gridWidth; i += 1) {
									
									for (int j = 0; j < this.gridHeight; j += 1) {
										
										this.grid[i][j] = new SpawnData();
										this.grid[i][j].column = i;
										this.grid[i][j].row = j;
										// Cell centers are x = offset + 42.5 + i × 63.75 and y =
										// 130 + 37.5 + j × 75; row 6 centers at y 617.5 before any
										// odd-column shift.
										this.grid[i][j].positionX = AppConfig.gridOffsetX + 0.5f * AppConfig.tileWidth + i * (AppConfig.tileWidth * 0.75f);
										this.grid[i][j].positionY = AppConfig.gridOffsetY + 0.5f * AppConfig.tileHeight + j * AppConfig.tileHeight;
										
										// odd columns sit half a tile lower in the hex layout
										if (this.variant == 0 && (i % 2) == 1) {
											
											this.grid[i][j].positionY += 0.5f * AppConfig.tileHeight;
											
										}
										
									}
									
								}
								
							}
							
							// Refills with delayed pop-ins that join pendingAnimations, so
							// PHASE_IDLE waits for them.
							this.fillEmptyCells(true);
							
							this.phase = GameActivity.PHASE_IDLE;
							
							if (this.startSound != null) {
								
								this.startSound.c();
								
							}
							
						}
						
						break;
						
					case GameActivity.PHASE_IDLE:
					
						// After the pop-ins, the mode's tutorial is shown on the UI thread at most
						// once, the flag is stored as false, and selection opens.
						if (this.allAnimationsDone() == true) {
							
							if (this.showTutorial[this.mode] == true) {
								
								this.runOnUiThread(new ShowTutorialRunnable(this));
								
								this.showTutorial[this.mode] = false;
								
								final SharedPreferences prefs = this.getSharedPreferences("base", MODE_PRIVATE);
								
								final SharedPreferences.Editor prefsEdt = prefs.edit();
								prefsEdt.putBoolean("showTutorial_" + this.mode, this.showTutorial[this.mode]);
								prefsEdt.commit();
								
							}
							
							this.phase = GameActivity.PHASE_SELECT;
							
						}
						
						break;
						
					case GameActivity.PHASE_BRING_UP:
						
						// Entered after a release removes a chain. It waits for the removal
						// animations, then starts the first falling pass.
						if (this.allAnimationsDone() == true) {
							
							this.collectFallingTiles();
							this.moveFallingTiles();
							
							this.phase = GameActivity.PHASE_REPLACE;
							
						}
						
						break;
						
					case GameActivity.PHASE_REPLACE:
						
						// Each finished pass collects again: more falling tiles start another
						// pass; none means the board is settled.
						if (this.allAnimationsDone() == true) {
							
							this.collectFallingTiles();
							
							if (this.fallingTiles.isEmpty() == true) {
								
								// Refills the gaps with 0.1 s pops that are not tracked, so
								// selection may open while they play.
								this.fillEmptyCells(false);
								
								if (this.hasMatchingNeighbors() == true) {
									
									this.phase = GameActivity.PHASE_SELECT;
									
								} else {
									
									this.shrinkAllTiles();
									
									this.phase = GameActivity.PHASE_DESTROY;
									
								}
								
							} else {
								
								this.moveFallingTiles();
								
								this.phase = GameActivity.PHASE_REPLACE;
								
							}
							
						}
						
						break;
						
					// After the shrink, every tile is detached and a fresh board pops in; IDLE
					// then waits for it.
					case GameActivity.PHASE_DESTROY:
						
						if (this.allAnimationsDone() == true) {
							
							this.clearGrid();
							this.fillEmptyCells(true);
							
							this.phase = GameActivity.PHASE_IDLE;
							
						}
						
						break;
						
					// Restart and quit take priority over the highscore path; a normal end checks
					// the rank and shows the matching dialog. The board then waits in
					// PHASE_HIGHSCORE, which this switch has no case for, until a dialog listener
					// changes the phase or state.
					case GameActivity.PHASE_GAME_OVER:
						
						if (this.allAnimationsDone() == true) {
							
							if (this.restartPending == true) {
								
								this.restartPending = false;
								
								this.startGame(this.mode, this.variant, this.tileTypeCount, this.gridWidth, this.gridHeight);
								
							} else if (this.quitPending == true) {
								
								this.quitPending = false;
								
								this.clearGrid();
								
								this.setState(GameActivity.STATE_MENU);
								
							} else {
								
								// Dialogs are posted with runOnUiThread so they are created on the
								// UI thread.
								this.place = this.findHighscoreRank(this.score);
								
								if (this.place > 0) {
									
									this.runOnUiThread(new ShowHighscoreDialogRunnable(this));
									
								} else {
									
									this.runOnUiThread(new ShowGameOverDialogRunnable(this));
									
								}
								
								this.submitScore(this.mode, this.score);
								
								// Submits the score to OpenFeint whether or not it ranked locally.
								this.phase = GameActivity.PHASE_HIGHSCORE;
								
							}
							
						}
						
						break;
						
				}
				
				break;
			
		}
		
	}
	
	/**
	 * Returns the 1-based rank of the first entry the score strictly beats, or −1. Against the
	 * seeded table, 850 beats 800 at index 2 and returns 3; 100 equals the last entry and returns
	 * −1.
	 */
	private int findHighscoreRank(final int score) {
		
		for (int i = 0; i < 10; i += 1) {
			
			if (score > this.highscoreScores[this.mode][this.variant][i]) {
				
				return i + 1;
				
			}
			
		}
		
		return -1;
		
	}
	
	/**
	 * Fills each empty cell with a random tile type from the pool. With delay the tiles pop in
	 * bottom row first, waiting (gridHeight − 1 − j) × 0.1 s, so the top row of 7 waits 0.6 s, and
	 * the sequences are tracked. Without delay they pop in 0.1 s untracked.
	 */
	private void fillEmptyCells(final boolean delay) {
		
		for (int i = 0; i < this.gridWidth; i += 1) {
			
			for (int j = 0; j < this.gridHeight; j += 1) {
				
				if (this.grid[i][j] != null && this.grid[i][j].animal == null) {
				
					int index = -1;
	
					// Draws from 4, 5 or 6 indexes for tileTypeCount 0, 1 or 2.
					switch (this.tileTypeCount) {
					
						case 0:
							index = LayoutUtils.random.nextInt(4);
							break;
							
						case 1:
							index = LayoutUtils.random.nextInt(5);
							break;
							
						case 2:
							index = LayoutUtils.random.nextInt(6);
							break;
							
						default:
							break;
						
					}
					
					BaseToken token = null;
					
					// Takes the first hidden token of that type; 49 per type are enough even if
					// every cell draws the same type.
					for (int k = 0; k < (7 * 7); k += 1) {
						
						if (this.tiles[index][k].isVisible() == false) {
							
							token = this.tiles[index][k];
							break;
							
						}
						
					}
					
					token.setVisible(true);
					
					this.placeTile(i, j, token);
		    		
					// Both paths call d(0.0f) on the sprite before the pop, which then runs from 0
					// to 1.
					if (delay) {
						
				    	final org.anddev.andengine.b.b.d seq = new org.anddev.andengine.b.b.d(new org.anddev.andengine.b.b.j((this.gridHeight - 1 - j) * 0.1f), new org.anddev.andengine.b.b.l(0.2f, 0.0f, 1.0f));
				    	token.sprite.d(0.0f);
						token.sprite.a(seq);

						this.pendingAnimations.add(seq);
						
	    			} else {

		    			token.sprite.d(0.0f);

		    			final org.anddev.andengine.b.b.l pop = new org.anddev.andengine.b.b.l(0.1f, 0.0f, 1.0f);
		    			token.sprite.a(pop);
						
	    			}
					
				}
				
			}
			
		}
		
	}

	/**
	 * Scene-level touch handler. In a game it updates the combo text and hides the markers on
	 * release. A release in PHASE_SELECT with three or more tiles starts their removal, scores the
	 * chain, checks achievements, applies survivor time and stage rules and moves to
	 * PHASE_BRING_UP.
	 */
	@Override
	public final boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
		
		switch (this.state) {
			
			case GameActivity.STATE_MENU:
				
				return false;
			
			case GameActivity.STATE_GAME:
				
				this.updateComboText(pSceneTouchEvent);
				
				// On release all markers are hidden, whether or not the chain scores.
				if (pSceneTouchEvent.e() == 1) {
					
					this.hideSelectionMarkers();
					
					if (this.phase == GameActivity.PHASE_SELECT) {
						
						// Reads the size before the loop, since the list is cleared at the end of
						// this branch.
						final int selectionSize = this.selectedTiles.size();
						
						if (this.hasEnoughSelected() == true) {
							
							// Each selected tile gets a TileRemoveListener modifier that joins
							// pendingAnimations, so PHASE_BRING_UP waits for all of them.
							for (int i = 0; i < selectionSize; i += 1) {
								
								final BaseToken token = (BaseToken)this.selectedTiles.get(i);
								
								final TileRemoveListener onFire = new TileRemoveListener(this, token);
								
								final org.anddev.andengine.b.b.l pop = new org.anddev.andengine.b.b.l(onFire);
								token.sprite.r();
								token.sprite.a(pop);
								
								this.pendingAnimations.add(pop);
								
							}
							
							// Worked values: 3 tiles give 90, 5 give 250, 7 give 490.
							this.comboScore = 10 * selectionSize * selectionSize;
							
							// Adds to the per-game count for this type; each type 0..4 requests
							// its achievement on every chain once its count reaches 100.
							this.removedTileCounts[this.selectedType] += selectionSize;
							
							switch (this.selectedType) {
							
								case 0:
									
									if (this.removedTileCounts[this.selectedType] >= 100) {
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE0_100);
										
									}
									break;
								
								case 1:
									
									if (this.removedTileCounts[this.selectedType] >= 100) {
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE1_100);
										
									}
									break;
									
								case 2:
									
									if (this.removedTileCounts[this.selectedType] >= 100) {
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE2_100);
										
									}
									break;
									
								case 3:
									
									if (this.removedTileCounts[this.selectedType] >= 100) {
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE3_100);
										
									}
									break;
									
								case 4:
									
									if (this.removedTileCounts[this.selectedType] >= 100) {
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE4_100);
										
									}
									break;
							
							}
							
							// Requests achievements only at exactly 6, 7 or 12 tiles; 8 to 11
							// tiles request none here.
							switch (selectionSize) {
							
								case 6:
									
									unlockAchievement(AppConfig.ACHIEVEMENT_CHAIN_6);
									break;
									
								case 7:
									
									unlockAchievement(AppConfig.ACHIEVEMENT_CHAIN_7);
									break;
									
								case 12:
									
									unlockAchievement(AppConfig.ACHIEVEMENT_CHAIN_12);
									break;
								
							}
							
							if (selectionSize >= 20) {
								
								switch (this.selectedType) {
								
									case 0:
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE0_CHAIN_20);
										break;
									
									case 1:
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE1_CHAIN_20);
										break;
										
									case 2:
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE2_CHAIN_20);
										break;
										
									case 3:
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE3_CHAIN_20);
										break;
										
									case 4:
										
										unlockAchievement(AppConfig.ACHIEVEMENT_TYPE4_CHAIN_20);
										break;
								
								}
								
							}
							
							int totalCount = 0;
							
							for (int i = 0; i < 5; i += 1) {
								
								totalCount += this.removedTileCounts[i];
								
							}
							
							// A total of 2500 or more requests only the 2500 achievement; totals
							// from 1000 to 2499 request the 1000 one.
							if (totalCount >= 2500) {
								
								unlockAchievement(AppConfig.ACHIEVEMENT_TOTAL_2500);
								
							} else if (totalCount >= 1000) {
								
								unlockAchievement(AppConfig.ACHIEVEMENT_TOTAL_1000);
								
							}
							
							// The difference of two 0–9 draws ranges over -9..9 and peaks at 0.
							// The rate 1 + 0.03 × pitchStep therefore spans 0.73 to 1.27, usually
							// near 1.
							final int pitchStep = (LayoutUtils.random.nextInt(10) - LayoutUtils.random.nextInt(10));
							
							if (this.comboSound != null) {
								
								this.comboSound.a(1.0f + 0.03f * pitchStep);
								this.comboSound.c();
								
							}
							
							switch (this.mode) {
							
								case GameActivity.MODE_SURVIVOR:
									
									// Gives 0.5 s per tile, capped at 100; a 6-tile chain adds 3
									// s.
									this.timeLeft += 0.5f * selectionSize;
									
									if (this.timeLeft > 100.0f) {
										
										this.timeLeft = 100.0f;
										
									}
									
									// Overshoot carries over: with 50 points left, a 250-point combo
									// gives -200; adding 2000 leaves 1800 for the next stage.
									this.stagePointsLeft -= this.comboScore;
									
									if (this.stagePointsLeft < 0) {
										
										this.stage += 1;
										
										if (this.stage == 10) {
											
											// From stage 10 on, refills draw from five tile types
											// instead of four.
											this.tileTypeCount = 1;
											
											unlockAchievement(AppConfig.ACHIEVEMENT_STAGE_10);
											
										}
										
										// Each stage needs 2000 more points, drains time 1.1 times
										// faster and lifts the clock to at least 60 s.
										this.stagePointsLeft += 2000;
										this.speedMultiplier *= 1.1f;
										
										if (this.timeLeft < 60.0f) {
											
											this.timeLeft = 60.0f;
											
										}
										
										if (this.levelUpSound != null) {
											
											this.levelUpSound.c();
											
										}
										
										if (this.comboSound != null) {
											
											this.comboSound.e();
											
										}
										
									}
									
									break;
									
								case GameActivity.MODE_TIMEATTACK:
									
									break;
									
								case GameActivity.MODE_ENDLESS:
									
									break;
									
							}
							
							// Clears selectedType only after the achievement checks have used it.
							this.phase = GameActivity.PHASE_BRING_UP;
							
							this.selectedType = -1;
							
						}
						
						// Any release in PHASE_SELECT clears the chain, so chains of one or two
						// tiles are discarded without effect.
						this.selectedTiles.clear();
						
						return true;
						
					}
					
				}
				
				break;
			
			case GameActivity.STATE_HIGHSCORE:
				
				return false;
				
		}
		
		return false;
		
	}

	/**
	 * Touch-area handler. Menu and highscore buttons act on release by their ids, while game
	 * touches go to handleSelectionDrag. It returns true when the touch was used.
	 */
	@Override
	public final boolean a(final org.anddev.andengine.e.a.a_2 pSceneTouchEvent, final org.anddev.andengine.b.a.a_2 pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		switch (this.state) {
		
			case GameActivity.STATE_MENU:
				
				// Casts the touch area to Stateful to read the button id; the null check covers a
				// missing area.
				if (pSceneTouchEvent.e() == 1) {
					
					final org.veldarix.BaseClasses.Stateful stateful = (org.veldarix.BaseClasses.Stateful)pTouchArea;
					
					if (stateful != null) {
						
						switch (stateful.getId()) {
						
							case 0:
								// Survivor starts directly with variant 0, type count 0 and a 7×7
								// board; time attack and endless go through runnables on the UI
								// thread.
								startGame(GameActivity.MODE_SURVIVOR, 0, 0, 7, 7);
								break;
								
							case 1:
								this.runOnUiThread(new TimeAttackModeRunnable(this));
								break;
								
							case 2:
								this.runOnUiThread(new EndlessModeRunnable(this));
								break;
								
							case 3:
								this.showMode(this.selectedMode);
								this.setState(GameActivity.STATE_HIGHSCORE);
								break;
								
							case 4:
								this.setSoundEnabled(this.soundButton.isActive());
								break;
								
							case 5:
								Dashboard.open();
								break;
								
							case 6:
								// Opens a web page through ACTION_VIEW, leaving the choice of app
								// to the system.
								final Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
								facebookIntent.setData(Uri.parse("http://www.facebook.com/profile.php?id=100000000000000"));
								startActivity(facebookIntent);
								break;
								
							case 7:
								// Offers a plain-text share message through a chooser titled
								// "Share:".
								final Intent twitterIntent = new Intent(Intent.ACTION_SEND);
								twitterIntent.setType("text/plain");
								twitterIntent.putExtra(Intent.EXTRA_TEXT, "Check out the new FREE #android #game \"Safari!\" from @examplestudio. https://market.android.com/details?pub=examplestudio");
								
								startActivity(Intent.createChooser(twitterIntent, "Share:"));
								break;
							
						}
						
						return true;
						
					}
					
				}
				
				break;
				
			case GameActivity.STATE_GAME:
				
				return this.handleSelectionDrag(pSceneTouchEvent, pTouchArea, pTouchAreaLocalX, pTouchAreaLocalY);
			
			case GameActivity.STATE_HIGHSCORE:
				
				// Id 0 steps forward and id 1 steps back, both wrapping over the three modes: from
				// 2 forward gives 0, from 0 back gives 2. Id 2 returns to the menu.
				if (pSceneTouchEvent.e() == 1) {
					
					final org.veldarix.BaseClasses.Stateful stateful = (org.veldarix.BaseClasses.Stateful)pTouchArea;
					
					if (stateful != null) {
						
						if (stateful.getId() == 0) {
							
							this.showMode(((this.selectedMode + 1) % 3));
							
						} else if (stateful.getId() == 1) {
							
							final int mode = this.selectedMode - 1;
							this.showMode(mode < 0 ? GameActivity.MODE_ENDLESS : mode);
							
						} else if (stateful.getId() == 2) {
							
							this.setState(GameActivity.STATE_MENU);
							
						}
						
						return true;
						
					}
					
				}
				
				break;
			
		}
		
		return false;
		
	}

	/**
	 * Resets score, rank, counters and pending animations, applies the mode's clock rules and
	 * shows the mode logo. It ends with setState(STATE_GAME), whose PHASE_INIT builds the board.
	 * Restarts reuse it with the previous arguments.
	 */
	private void startGame(final int gameMode, final int modeVariant, final int typeCount, final int width, final int height) {
		
		this.mode = gameMode;
		this.tileTypeCount = typeCount;
		
		this.pendingAnimations.clear();
		this.phaseTimer = 0.0f;
		
		this.comboScore = 0;
		this.score = 0;
		this.scoreText.a("Score: " + String.valueOf(this.score));
		this.place = -1;
		
		for (int i = 0; i < 5; i += 1) {
			
			this.removedTileCounts[i] = 0;
			
		}
		
		// Survivor starts with 60 s, stage 1, 2000 points to go and type count 0 regardless of the
		// argument; time attack starts with 100 s; endless counts up from 0.
		switch (this.mode) {			
		
			case MODE_SURVIVOR:
				
				this.timeLeft = 60.0f;
				this.speedMultiplier = 1.0f;
				this.stage = 1;
				this.stagePointsLeft = 2000;
				this.tileTypeCount = 0;
				break;
				
			case MODE_TIMEATTACK:
				
				this.timeLeft = 100.0f;
				break;
				
			case MODE_ENDLESS:
				
				this.timeLeft = 0.0f;
				this.timeBar.b(false);
				this.timebarBorder.b(false);
				break;
			
		}
		
		this.variant = modeVariant;
		this.gridWidth = width;
		this.gridHeight = height;
		
		this.hideSelectionMarkers();
		// Variant and grid size are set before this point; the timer call with 0 then sets the bar
		// for the new clock.
		this.updateTimer(0.0f);
		
		// showMode uses the same three logo sprites and runs this same step before adding one logo
		// to its own scene.
		for (int i = 0; i < 3; i += 1) {
			
			if (this.modeSprites[i].k() == true) {
				
				this.modeSprites[i].a().c(this.modeSprites[i]);
				
			}
			
			this.modeSprites[i].b(false);
			
		}
		
		this.playScene.b(3).b(this.modeSprites[this.mode]);
		this.modeSprites[this.mode].b(true);
		
		LayoutUtils.setCenter(this.modeSprites[this.mode], 240.0f, 37.0f);
		
		// Switching state last means PHASE_INIT sees the new mode, variant and size.
		this.setState(GameActivity.STATE_GAME);
		
	}
	
	/**
	 * Shows one mode's highscores: it moves that mode's logo onto the highscore scene and fills
	 * the ten rows from variant 0 of that mode. The previous arrow is disabled at survivor and the
	 * next arrow at endless.
	 */
	private void showMode(final int modeId) {
		
		this.selectedMode = modeId;
		
		for (int i = 0; i < 3; i += 1) {
			
			if (this.modeSprites[i].k() == true) {
				
				this.modeSprites[i].a().c(this.modeSprites[i]);
				
			}
			
			this.modeSprites[i].b(false);
			
		}
		
		this.highscoreScene.p().b(this.modeSprites[modeId]);
		this.modeSprites[modeId].b(true);
		
		LayoutUtils.setCenter(this.modeSprites[modeId], 240.0f, 200.0f);
		
		// Reads only variant 0, the variant the menu's survivor button passes to startGame.
		for (int j = 0; j < 10; j += 1) {
			
			final int score = this.highscoreScores[modeId][0][j];
			final String playerName = this.highscoreNames[modeId][0][j];
			
			final ScoreRow scoreRow = (ScoreRow)this.scoreEntries.get(j);
			scoreRow.setEntry(j + 1, playerName, score);
			
		}
		
		if (this.selectedMode == GameActivity.MODE_SURVIVOR) {
			
			this.prevArrow.setEnabled(false);
			this.nextArrow.setEnabled(true);
			
		} else if (this.selectedMode == GameActivity.MODE_ENDLESS) {
			
			this.prevArrow.setEnabled(true);
			this.nextArrow.setEnabled(false);
			
		} else {
			
			this.prevArrow.setEnabled(true);
			this.nextArrow.setEnabled(true);
			
		}
		
	}
	
	/**
	 * Names one preferences file per table, for example "highscore_1_0" for mode 1, variant 0.
	 */
	private SharedPreferences getHighscorePrefs(final int modeId, final int variantId) {
		
		return this.getSharedPreferences("highscore_" + String.valueOf(modeId) + "_" + String.valueOf(variantId), MODE_PRIVATE);
		
	}
	
	/**
	 * Ids passed to showDialog; onCreateDialog builds each dialog and onPrepareDialog refreshes
	 * its content.
	 */
	private static final int DIALOG_ENTER_NAME = 0;
	private static final int DIALOG_MENU = 1;
	private static final int DIALOG_GAME_OVER = 2;
	private static final int DIALOG_EXIT = 3;
	private static final int DIALOG_MODE_LOCKED = 4;
	private static final int DIALOG_TUTORIAL = 5;
	
	/**
	 * Refreshes dialog content before each display, since created dialogs are reused. The name
	 * field gets the last entered name and the message reads "Place: p", a separator, then "Score:
	 * s". The menu text is filled only in endless, and the tutorial text joins the basic part with
	 * the current mode's part.
	 */
	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		
		switch (id) {
		
			case DIALOG_ENTER_NAME:
				
				final EditText nameEditText = (EditText)dialog.findViewById(R.id.name);
				nameEditText.setText(this.playerName);
				
				final TextView messageTextView = (TextView)dialog.findViewById(R.id.message);
				final String scoreText = String.valueOf(this.score);
				final String placeText = String.valueOf(this.place);
				messageTextView.setText("Place: " + placeText + LayoutUtils.separator + "Score: " + scoreText);
				break;
			
			case DIALOG_MENU:
				
				TextView dialogTextView = (TextView)dialog.findViewById(R.id.message);
				
				switch (this.mode) {
				
					case MODE_ENDLESS:
						
						dialogTextView.setText("If you quit the game, your highscore will be saved!");
						break;
						
					case MODE_SURVIVOR:
					case MODE_TIMEATTACK:
					default:
						
						dialogTextView.setText("");
						break;
						
				}
				
				break;
				
			case DIALOG_TUTORIAL:
				
				dialogTextView = (TextView)dialog.findViewById(R.id.tutorial_txt);
		    	
				String tutText = this.getString(R.string.str_tutorial_basic);
				
				switch (this.mode) {
				
					case GameActivity.MODE_SURVIVOR:
						
						dialog.setTitle("Tutorial: Survivor");
						tutText += this.getString(R.string.str_tutorial_survivor);
						break;
						
					case GameActivity.MODE_TIMEATTACK:
						
						dialog.setTitle("Tutorial: TimeAttack");
						tutText += this.getString(R.string.str_tutorial_timeattack);
						break;
					
					case GameActivity.MODE_ENDLESS:
						
						dialog.setTitle("Tutorial: Endless");
						tutText += this.getString(R.string.str_tutorial_endless);
						break;
					
				}
				
		    	dialogTextView.setText(tutText);
				break;
			
		}
		
    }
	
	/**
	 * Builds each dialog. Button actions live in listener classes that receive this activity,
	 * except the menu dialog, whose four buttons use this activity's onClick.
	 */
	@Override
	protected Dialog onCreateDialog(final int id) {
		
		Dialog dialog = null;
		
		switch (id) {
		
			case DIALOG_ENTER_NAME:
				
				LayoutInflater inflater = LayoutInflater.from(this);
				final View enterNameView = inflater.inflate(R.layout.enter_name_dialog, null);
				// Can only be left through its two buttons, so the name or cancel listener always
				// runs.
				dialog = new AlertDialog.Builder(GameActivity.this).
					setCancelable(false).
					setTitle("Highscore!").
					setView(enterNameView).
					setPositiveButton("Ok", new NameEnteredListener(this, enterNameView)).
					setNegativeButton("Cancel", new NameCancelledListener(this)).
					create();
				break;
			
			case DIALOG_MENU:
				
				inflater = LayoutInflater.from(this);
				final View menuView = inflater.inflate(R.layout.menu_dialog, null);
				final AlertDialog.Builder menuBuilder = new AlertDialog.Builder(this);
				
				menuBuilder.setTitle("Menu:").
					setView(menuView).
					setCancelable(false);
				
				menuView.findViewById(R.id.tutorial_btn).setOnClickListener(this);
				menuView.findViewById(R.id.continue_btn).setOnClickListener(this);
				menuView.findViewById(R.id.restart_btn).setOnClickListener(this);
				menuView.findViewById(R.id.quit_btn).setOnClickListener(this);
				
				// Stored so onClick can tell its buttons apart by comparing views.
				this.menuDialog = menuBuilder.create();
				
				dialog = this.menuDialog;
				break;
				
			case DIALOG_GAME_OVER:
				
				dialog = new AlertDialog.Builder(GameActivity.this).
					setCancelable(false).
					setTitle("Game over!").
					setMessage("Do you want to restart the game?").
					setPositiveButton("Restart", new GameOverRestartListener(this)).
					setNegativeButton("Quit", new GameOverQuitListener(this)).
					create();
				break;
			
			case DIALOG_MODE_LOCKED:
				
				final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
				
				alertBuilder.setTitle("Buy full version?").
					setCancelable(false).
					setMessage("This game mode is only available in the full version of \"Safari!\" (ad-free).").
					setPositiveButton("Go to market", new MarketButtonListener(this)).
					setNegativeButton("Cancel", new BuyCancelListener(this));
				
				dialog = alertBuilder.create();
				break;
			
			case DIALOG_EXIT:
				
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				
				builder.setTitle("Quit?").
					setCancelable(false).
					setMessage("Are you sure you want to quit \"Safari!\" ?").
					setPositiveButton("Yes", new QuitConfirmListener(this)).
					setNegativeButton("No", new QuitCancelListener(this));
				
				dialog = builder.create();
				break;
				
			case DIALOG_TUTORIAL:
				
		    	inflater = LayoutInflater.from(this);
		        final View tutorialView = inflater.inflate(R.layout.tutorial_dialog, null);
		        
		    	AlertDialog.Builder tutorialBuilder = new AlertDialog.Builder(this);
		        tutorialBuilder.setTitle("Tutorial:").
		        	setView(tutorialView).
		        	setCancelable(true).
		        	setNegativeButton("Close", new TutorialCloseListener(this));
		        dialog = tutorialBuilder.create();
		    	break;
		    	
		}
		
    	return dialog;
		
	}
	
	/**
	 * Delegates configuration changes to the superclass without extra handling.
	 */
	@Override
    public void onConfigurationChanged(Configuration pNewConfig) {
    	
        super.onConfigurationChanged(pNewConfig);
        
    }

	/**
	 * Clears the static reference only if it still names this activity, so a newer instance keeps
	 * its own.
	 */
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		if (GameActivity.instance == this) {
			
			GameActivity.instance = null;
			
		}
		
	}

	/**
	 * Acts on the track of the current screen: the jingle for menu and highscore, ambience for a
	 * game. Hurry-up is handled only when c() reports true.
	 */
	@Override
	protected void onPause() {
		
		super.onPause();
		
		switch (this.state) {
		
			case GameActivity.STATE_MENU:
			case GameActivity.STATE_HIGHSCORE:
				
				if (this.jingleMusic != null) {
					
					this.jingleMusic.g();
					
				}
				
				break;
				
			case GameActivity.STATE_GAME:
				
				if (this.ambienceMusic != null) {
					
					this.ambienceMusic.g();
					
				}
				
				if (this.hurryUpMusic != null) {
					
					if (this.hurryUpMusic.c() == true) {
						
						this.hurryUpMusic.g();
						
					}
					
				}
				
				break;
				
		}
		
	}

	/**
	 * Acts on the same track as onPause for the current state; hurry-up is left to updateTimer.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
		
		switch (this.state) {
		
			case GameActivity.STATE_MENU:
			case GameActivity.STATE_HIGHSCORE:
				
				if (this.jingleMusic != null) {
					
					this.jingleMusic.f();
					
				}
				
				break;
				
			case GameActivity.STATE_GAME:
				
				if (this.ambienceMusic != null) {
					
					this.ambienceMusic.f();
					
				}
				
				break;
				
		}
		
	}

	/**
	 * The menu key and back key open the in-game menu only during PHASE_SELECT, never
	 * mid-animation. Back on the menu asks to quit, and back on highscores returns to the menu.
	 * All three handled keys return true, so the default key behaviour does not run; search is
	 * swallowed outright.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
			
			switch (this.state) {
			
				case GameActivity.STATE_GAME:
					
					if (this.phase == GameActivity.PHASE_SELECT) {
					
						this.showDialog(GameActivity.DIALOG_MENU);
						
					}
					
					break;
					
			}
			
			return true;
			
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) {
			
			return true;
			
		} else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			
			switch (this.state) {
			
				case GameActivity.STATE_MENU:
					
					this.showDialog(GameActivity.DIALOG_EXIT);
					break;
					
				case GameActivity.STATE_GAME:
					
					if (this.phase == GameActivity.PHASE_SELECT) {
					
						this.showDialog(GameActivity.DIALOG_MENU);
						
					}
					
					break;
					
				case GameActivity.STATE_HIGHSCORE:
					
					this.setState(GameActivity.STATE_MENU);
					break;
					
			}
			
			return true;
			
		}
		
		// Other keys fall through to the default activity handling.
		return super.onKeyDown(keyCode, event);
		
	}
	
	/**
	 * Sets both audio managers to volume 1 or 0 and persists the choice; f() calls it at startup,
	 * so the stored value is rewritten then too.
	 */
	private void setSoundEnabled(final boolean pSoundEnabled) {
		
		this.soundEnabled = pSoundEnabled;
		
		float volume = 1.0f;
		
		if (this.soundEnabled == false) {
			
			volume = 0.0f;
			
		}
		
		// Applies the volume to the objects from a().e() and a().f().
		a().e().a(volume);
		a().f().a(volume);
		
		final SharedPreferences prefs = this.getSharedPreferences("base", MODE_PRIVATE);
		
		final SharedPreferences.Editor prefsEdt = prefs.edit();
		prefsEdt.putBoolean("soundEnabled", pSoundEnabled);
		prefsEdt.commit();
		
	}

	

	/**
	 * Handles the four menu-dialog buttons: tutorial opens over the menu and continue closes it.
	 * Restart and quit first record an endless score, since endless has no other game-over path.
	 * Quit sets quitPending and shrinks the board, so PHASE_GAME_OVER returns to the menu
	 * afterwards.
	 */
	@Override
	public void onClick(final View view) {
		
		if (view == null) {
			
			return;
			
		} else if (this.menuDialog == null) {
			
			return;
			
		}
		
		// Compares each view with a child of the stored dialog, since the four buttons share this
		// one listener.
		if (view == this.menuDialog.findViewById(R.id.tutorial_btn)) {
			
			this.showDialog(GameActivity.DIALOG_TUTORIAL);
			
		} else if (view == this.menuDialog.findViewById(R.id.continue_btn)) {
			
			this.menuDialog.cancel();
			
		} else if (view == this.menuDialog.findViewById(R.id.restart_btn)) {
			
			// Endless offers the name dialog only for a ranking score and submits only a positive
			// score.
			if (this.mode == GameActivity.MODE_ENDLESS) {
				
				this.place = this.findHighscoreRank(this.score);
				
				if (this.place > 0) {
					
					this.showDialog(GameActivity.DIALOG_ENTER_NAME);
					
				}
				
				if (this.score > 0 ) {
					
					this.submitScore(this.mode, this.score);
					unlockAchievement(AppConfig.ACHIEVEMENT_ENDLESS_OVER);
					
				}
				
			}
			
			this.requestRestart();
			
			// The restart resets score and place, so a name being entered for them holds the
			// board in PHASE_HIGHSCORE until the name dialog closes.
			if (this.mode == GameActivity.MODE_ENDLESS && this.place > 0) {
				
				this.phase = GameActivity.PHASE_HIGHSCORE;
				
			}
			
			this.menuDialog.cancel();
			
		} else if (view == this.menuDialog.findViewById(R.id.quit_btn)) {
			
			// Quitting endless submits the score even when it is 0, unlike the restart branch.
			if (this.mode == GameActivity.MODE_ENDLESS) {
				
				this.place = this.findHighscoreRank(this.score);
				
				if (this.place > 0) {
					
					this.showDialog(GameActivity.DIALOG_ENTER_NAME);
					
				}
				
				this.submitScore(this.mode, this.score);
				unlockAchievement(AppConfig.ACHIEVEMENT_ENDLESS_OVER);
				
			}
			
			this.quitPending = true;
			
			this.shrinkAllTiles();
			
			this.phase = GameActivity.PHASE_GAME_OVER;
			
			this.menuDialog.cancel();
			
		}
		
	}

}
