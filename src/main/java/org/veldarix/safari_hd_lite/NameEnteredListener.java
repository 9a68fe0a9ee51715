/*
 * Saves the typed name as playerName and inserts it into the highscore table at activity.place
 * with activity.score, then closes the dialog and moves the game on. The name is read from the
 * EditText with id name inside the view given at construction.
 */
package org.veldarix.safari_hd_lite;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class NameEnteredListener implements DialogInterface.OnClickListener {
   private GameActivity activity;
   private final View view;

   NameEnteredListener(GameActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // findViewById returns null when the view has no such child; the insert is then skipped, but
      // the dialog still closes and the game still moves on.
      EditText nameField = (EditText)this.view.findViewById(R.id.name);
      String name;
      // Records only when the name field exists; the name is saved as playerName and inserted with
      // place and score.
      if(nameField != null && (name = nameField.getText().toString()) != null) {
         this.activity.playerName = name;
         this.activity.insertHighscore(this.activity.place, name, this.activity.score);
      }

      dialog.cancel();
      // Dialog 2 follows unless the mode is Endless; there a restart held in phase 7 goes on to phase 6.
      if(this.activity.mode != GameActivity.MODE_ENDLESS) {
         this.activity.showDialog(2);
      } else if(this.activity.phase == 7) {
         this.activity.phase = 6;
      }

   }
}
