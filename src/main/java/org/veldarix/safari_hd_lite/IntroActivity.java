/*
 * Shows a two-stage intro, then starts GameActivity. c() supplies options with a portrait camera,
 * d() loads the three logo regions and a bold default-typeface font at 28, e() builds the scene
 * with this as its touch listener, and f() starts stage one. The modifier built with this as
 * listener calls a(modifier, item) when it finishes, and the state field decides whether that
 * callback builds stage two or leaves for GameActivity. A touch with action 1 jumps straight to
 * GameActivity unless that has already happened.
 */
package org.veldarix.safari_hd_lite;

import android.content.Intent;
import android.graphics.Typeface;

import org.anddev.andengine.c.a.b_2;
import org.anddev.andengine.f.b.a_2;
import org.anddev.andengine.opengl.a.c_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.veldarix.BaseClasses.LayoutUtils;

public class IntroActivity extends BaseGameActivity implements org.anddev.andengine.b.a.c, org.anddev.andengine.b.b.b {
   /**
    * Points at the most recently constructed instance.
    */
   private static IntroActivity instance;
   private org.anddev.andengine.b.a.e scene;
   private a_2 camera;
   private org.anddev.andengine.opengl.a.b.a.b fontTexture;
   private org.anddev.andengine.opengl.d.e font;
   private org.anddev.andengine.opengl.a.b.a.b mainTexture;
   private org.anddev.andengine.opengl.a.d.b ggLogoRegion;
   private org.anddev.andengine.opengl.a.d.b frames360Region;
   private org.anddev.andengine.opengl.a.d.b andengineLogoRegion;
   /**
    * -1 before f(), 0 during the first stage, 1 during the second, 2 once GameActivity is started;
    * other values make the callback do nothing.
    */
   private int state;

   public IntroActivity() {
      instance = this;
      this.state = -1;
   }

   @Override
   public final void a(Object item) {
   }

   /**
    * Runs when a modifier that has this as listener completes; only the textModifier in f() and
    * the one in stage two are built that way, so each stage calls back once.
    */
   @Override
   public final void a(b_2 modifier, Object item) {
      switch(this.state) {
      // Stage two: "powered by" near the top, the music credit near the bottom and the engine logo
      // in the middle, each starting from e(0.0F).
      case 0:
         org.anddev.andengine.b.b.d textModifier = new org.anddev.andengine.b.b.d(this,
               new org.anddev.andengine.b.b.j(0.5F), new org.anddev.andengine.b.b.h(0.0F, 1.0F),
               new org.anddev.andengine.b.b.j(1.0F));
         org.anddev.andengine.b.d.b poweredByText = new org.anddev.andengine.b.d.b(this.font, "powered by",
               org.anddev.andengine.c.i.CENTER);
         LayoutUtils.setCenter(poweredByText, 240.0F, 144.0F);
         poweredByText.e(0.0F);
         poweredByText.a(textModifier);
         this.a().c().p().b(poweredByText);
         org.anddev.andengine.b.b.d creditsModifier = new org.anddev.andengine.b.b.d(
               new org.anddev.andengine.b.b.j(0.5F), new org.anddev.andengine.b.b.h(0.0F, 1.0F),
               new org.anddev.andengine.b.b.j(1.0F));
         org.anddev.andengine.b.d.b musicText = new org.anddev.andengine.b.d.b(this.font,
               "Music:" + LayoutUtils.separator + "Kevin MacLeod", org.anddev.andengine.c.i.CENTER);
         LayoutUtils.setCenter(musicText, 240.0F, 504.0F);
         musicText.e(0.0F);
         // musicText and logo each get creditsModifier.f() and no listener, so their end triggers
         // nothing; the move to GameActivity waits on textModifier.
         musicText.a(creditsModifier.f());
         this.a().c().p().b(musicText);
         org.anddev.andengine.b.f.a logo = new org.anddev.andengine.b.f.a(0.0F, 0.0F, this.andengineLogoRegion);
         LayoutUtils.setCenter(logo, 240.0F, 288.0F);
         logo.e(0.0F);
         logo.d(1.5F);
         logo.a(creditsModifier.f());
         this.a().c().p().b(logo);
         // Set after the stage is built, so the next completion, from textModifier, takes the case
         // 1 path.
         this.state = 1;
         return;
      case 1:
         // Setting 2 before starting keeps a touch that arrives afterwards from launching
         // GameActivity a second time.
         this.state = 2;
         this.startActivity(new Intent(this, GameActivity.class));
         this.finish();
         return;
      default:
         return;
      }
   }

   @Override
   public final boolean a(org.anddev.andengine.e.a.a_2 event) {
      boolean handled = false;
      // The state 2 check means a touch after the timed transition, or a second touch, does not
      // start another GameActivity.
      if(event.e() == 1 && this.state != 2) {
         this.state = 2;
         this.startActivity(new Intent(this, GameActivity.class));
         this.finish();
         handled = true;
      }

      return handled;
   }

   /**
    * Keeps the camera in a field; its default bounds of 480 by 720 are the space that the x 240
    * and y positions below are laid out in.
    */
   @Override
   public final org.anddev.andengine.f.a_2 c() {
      this.camera = new a_2();
      org.anddev.andengine.f.a.d options = new org.anddev.andengine.f.a.d(org.anddev.andengine.f.a.a_2.PORTRAIT,
            new org.anddev.andengine.f.a.a.c(), this.camera);
      options.a().a();
      return new org.anddev.andengine.f.a_2(options);
   }

   @Override
   public final void d() {
      org.anddev.andengine.opengl.a.b.a.c.a("gfx/");
      // One 1024 by 512 texture holds three regions: gg_logo at (0, 0), andengine_logo at (0, 256)
      // and 360frames_logo at (256, 256).
      this.mainTexture = new org.anddev.andengine.opengl.a.b.a.b(1024, 512, c_2.a);
      this.ggLogoRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.mainTexture, this, "gg_logo.png", 0, 0);
      this.andengineLogoRegion = org.anddev.andengine.opengl.a.b.a.c.a(this.mainTexture, this, "andengine_logo.png", 0, 256);
      this.frames360Region = org.anddev.andengine.opengl.a.b.a.c.a(this.mainTexture, this, "360frames_logo.png", 256, 256);
      a_3.g().a(this.mainTexture);
      this.fontTexture = new org.anddev.andengine.opengl.a.b.a.b(256, 256, c_2.a);
      this.font = new org.anddev.andengine.opengl.d.e(this.fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28.0F);
      a_3.g().a(this.fontTexture);
      a_3.h().a(this.font);
   }

   @Override
   public final org.anddev.andengine.b.a.e e() {
      // The scene gets this as its touch listener, so a(event) sees touches during the whole
      // intro.
      this.scene = new org.anddev.andengine.b.a.e(2);
      this.scene.a(new org.anddev.andengine.b.a.a.b());
      this.scene.a(this);
      return this.scene;
   }

   @Override
   public final void f() {
      // Only this modifier has the activity as listener; its end moves state 0 on to stage two.
      org.anddev.andengine.b.b.d textModifier = new org.anddev.andengine.b.b.d(this, new org.anddev.andengine.b.b.j(1.0F),
            new org.anddev.andengine.b.b.h(0.0F, 1.0F), new org.anddev.andengine.b.b.j(1.0F),
            new org.anddev.andengine.b.b.h(1.0F, 0.0F));
      org.anddev.andengine.b.d.b developedByText = new org.anddev.andengine.b.d.b(this.font, "developed by",
            org.anddev.andengine.c.i.CENTER);
      LayoutUtils.setCenter(developedByText, 240.0F, 144.0F);
      developedByText.e(0.0F);
      developedByText.a(textModifier);
      this.a().c().p().b(developedByText);
      org.anddev.andengine.b.b.d logoModifier = new org.anddev.andengine.b.b.d(new org.anddev.andengine.b.b.j(1.0F),
            new org.anddev.andengine.b.b.h(0.0F, 1.0F), new org.anddev.andengine.b.b.j(1.0F),
            new org.anddev.andengine.b.b.h(1.0F, 0.0F));
      org.anddev.andengine.b.f.a logo = new org.anddev.andengine.b.f.a(0.0F, 0.0F, this.ggLogoRegion);
      LayoutUtils.setCenter(logo, 240.0F, 288.0F);
      logo.e(0.0F);
      logo.d(1.0F);
      logo.a(logoModifier);
      this.a().c().p().b(logo);
      logo = new org.anddev.andengine.b.f.a(0.0F, 0.0F, this.frames360Region);
      // 720 * 0.6 puts the second logo at y 432, below the first at 288.
      LayoutUtils.setCenter(logo, 240.0F, 720.0F * 0.6F);
      logo.e(0.0F);
      logo.d(1.0F);
      logo.a(logoModifier.f());
      this.a().c().p().b(logo);
      // Set last, so a completion callback before this point would find state -1 and do nothing.
      this.state = 0;
   }
}
