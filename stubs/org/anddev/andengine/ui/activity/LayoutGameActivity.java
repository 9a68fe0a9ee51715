/*
 * Sets no renderer on the view, unlike AndEngine.
 */
package org.anddev.andengine.ui.activity;

/**
 * Engine stand-in: a game activity whose content is the game's layout i(), with the render view
 * under the id j().
 */
public abstract class LayoutGameActivity extends BaseGameActivity {
   protected abstract int i();

   protected abstract int j();

   @Override
   protected void onSetContentView() {
      this.setContentView(this.i());
      this.renderView = (org.anddev.andengine.opengl.view.a)this.findViewById(this.j());
   }
}
