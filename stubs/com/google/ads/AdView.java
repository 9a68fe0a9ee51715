package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Ad service stand-in: a plain view that records the request made to it and shows no ad.
 */
public class AdView extends View {
   private final String publisherId;
   private d request;

   public AdView(Activity activity, g size, String publisherId) {
      super(activity);
      this.publisherId = publisherId;
   }

   public final void a(d request) {
      this.request = request;
   }

   public final d getRequest() {
      return this.request;
   }
}
