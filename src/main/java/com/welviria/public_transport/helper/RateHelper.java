/*
 * Decides when to ask the user for a rating from a launch counter and a first-launch time kept in
 * Prefs. Once markAsRated stores "rated", nothing is counted or shown any more. resetLaunchCounter
 * restarts both values, so another 21 calls and 7 days must pass.
 */
package com.welviria.public_transport.helper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RateHelper {
   public static final RateHelper INSTANCE = new RateHelper();

   // Shows the rate dialog after 21 launches and at least 7 days since the first launch
   public static void showRateDialogIfNeeded(Function0<Unit> onRateDialog) {
      if (!Prefs.getBoolean("rated", false)) {
         // Each call counts as a launch, whether or not the dialog then shows.
         long launchCount = Prefs.getLong("launch_counter_key", 0L) + 1L;
         Prefs.putLong("launch_counter_key", launchCount);
         long firstLaunch = Prefs.getLong("first_launch_key", 0L);
         // The first counted call stores the current time as the first launch.
         if (firstLaunch == 0L) {
            firstLaunch = System.currentTimeMillis();
            Prefs.putLong("first_launch_key", firstLaunch);
         }

         long daysInMillis = TimeUnit.DAYS.toMillis(7L);
         // Example: the 21st call on day 8 fires the callback, and so does every later call until
         // markAsRated or resetLaunchCounter.
         if (launchCount >= 21L && System.currentTimeMillis() >= firstLaunch + daysInMillis) {
            onRateDialog.invoke();
         }
      }
   }

   public static void resetLaunchCounter() {
      Prefs.putLong("launch_counter_key", 0L);
      Prefs.putLong("first_launch_key", System.currentTimeMillis());
   }

   public static void markAsRated() {
      Prefs.putBoolean("rated", true);
   }

   private RateHelper() {
   }
}
