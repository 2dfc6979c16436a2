/*
 * Static helpers for the transit map: zoom and distance math, fading of stale vehicles, marker
 * icon building, marker animation and camera moves. Every icon getter builds a string key from its
 * inputs, returns the descriptor cached under that key, or builds one from a drawable or a drawn
 * bitmap and stores it. The New Year setting is read only when an icon is first built and is not
 * part of any key, so cached icons keep their old look until clearIconCache empties the shared
 * cache. The cache is a plain unsynchronized HashMap.
 */
package com.welviria.public_transport.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.welviria.public_transport.App;
import com.welviria.public_transport.R;
import com.welviria.public_transport.livedata.SettingsLiveData;
import com.welviria.public_transport.model.TransportType;
import com.welviria.public_transport.model.Vehicle;
import com.welviria.public_transport.utils.MapIconUtils;
import com.welviria.public_transport.utils.map.RotationEvaluator;
import com.welviria.public_transport.utils.map.PositionEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Seconds;

public abstract class MapMarkerHelper {
   /**
    * One second, applied to the whole position-and-rotation set in animateMarker.
    */
   private static final long ANIMATION_DURATION = TimeUnit.SECONDS.toMillis(1L);
   /**
    * Shared by all icon getters; keys are the angle, "stop"/"stop_big",
    * type_stopped_inactive_highlight, or route name plus two booleans.
    */
   private static final Map iconCache = new HashMap<>();

   // Zoom level at which the given distance fits the smaller screen side, clamped to 0..17
   public static float calculateZoomLevel(Activity activity, double equatorMeters) {
      if (activity == null) {
         return 0.0F;
      } else {
         DisplayMetrics metrics = new DisplayMetrics();
         activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         // The smaller screen side is used so the distance fits in both orientations.
         double mapPixelWidth = (double)Math.min(metrics.widthPixels, metrics.heightPixels);
         // Map tiles are 256 pixels wide.
         double mapTiles = mapPixelWidth / 256.0;
         // Example: a 1024 px side gives 4 tiles; with equatorMeters 1000 that is 2000 / 4 = 500 m
         // per tile.
         double metersPerTile = (equatorMeters * 2.0) / mapTiles;
         // 4.0075004E7 is Earth's equatorial circumference in meters; for 500 m per tile,
         // log2(80150) is about 16.29, minus 2 gives zoom 14.29.
         double zoom = Math.log(4.007500400000E7 / metersPerTile) / Math.log(2.0) - 2.0;
         // Clamped into 0..17, so very small distances cannot zoom past 17.
         if (zoom > 17.0) {
            zoom = 17.0;
         } else if (zoom < 0.0) {
            zoom = 0.0;
         }

         return (float)zoom;
      }
   }

   // Haversine distance in meters
   public static float distanceMeters(double lat1, double lng1, double lat2, double lng2) {
      // Earth radius in miles; the result is converted to meters with the factor 1609 below.
      double avgEarthRadius = 3958.75;
      double latDistance = Math.toRadians(lat2 - lat1);
      double lngDistance = Math.toRadians(lng2 - lng1);
      // Haversine term a from latitude and longitude differences in radians.
      double a = Math.sin(latDistance / (double)2) * Math.sin(latDistance / (double)2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(lngDistance / (double)2) * Math.sin(lngDistance / (double)2);
      // Central angle 2·atan2(√a, √(1−a)) times radius gives miles, then times 1609 gives meters.
      return (float)(Math.atan2(Math.sqrt(a), Math.sqrt((double)1 - a)) * 2.0 * avgEarthRadius * 1609.0);
   }

   // Fades a vehicle that has not reported for over a minute, down to 0.5
   public static float getStaleAlpha(Vehicle vehicle) {
      DateTime timeStamp = vehicle.getTimeStamp();
      // A timestamp in the future gives negative seconds and so full opacity.
      Seconds secondsSinceUpdate = Seconds.secondsBetween(timeStamp, DateTime.now());
      float result;
      if (secondsSinceUpdate.getSeconds() > 60) {
         // Loses 0.001666 per second past 60, e.g. 180 s old gives 1 − 120 × 0.001666 ≈ 0.8; the
         // 0.5 floor is reached after about 360 s.
         float alpha = 1.0F - (float)(secondsSinceUpdate.getSeconds() - 60) * 0.001666F;
         result = Math.max(0.5F, alpha);
      } else {
         result = 1.0F;
      }

      return result;
   }

   public static BitmapDescriptor getArrowIcon(int angle) {
      // One rotated bitmap is cached per distinct integer angle.
      String key = String.valueOf(angle);
      BitmapDescriptor iconDescriptor = (BitmapDescriptor)iconCache.get(key);
      if (iconDescriptor == null) {
         // The arrow drawable is decoded and rotated only on a cache miss.
         Bitmap bitmap = MapIconUtils.rotateBitmap(BitmapFactory.decodeResource(App.Companion.getInstance().getResources(), R.drawable.arrow_drirection), angle);
         iconDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
         iconCache.put(key, iconDescriptor);
      }

      return iconDescriptor;
   }

   public static BitmapDescriptor getStopIcon(float zoomLevel) {
      boolean isSmall;
      // Zoom below 16 uses the small stop icon, 16 and above the big one.
      if (zoomLevel < 16.0F) {
         isSmall = true;
      } else {
         isSmall = false;
      }

      String keyBase = isSmall ? "stop" : "stop_big";
      BitmapDescriptor iconRes = (BitmapDescriptor)iconCache.get(keyBase);
      if (iconRes == null) {
         // The drawable, and thus the New Year variant, is chosen once per size and stays cached.
         iconRes = BitmapDescriptorFactory.fromResource(getStopIconRes(isSmall));
         iconCache.put(keyBase, iconRes);
      }

      return iconRes;
   }

   private static int getStopIconRes(boolean isSmall) {
      if (isSmall) {
         return SettingsLiveData.getInstance().getValue().isNewYear() ? R.drawable.ic_mini_stop_ny : R.drawable.ic_mini_stop;
      } else {
         return SettingsLiveData.getInstance().getValue().isNewYear() ? R.drawable.ic_general_stop_ny : R.drawable.ic_general_stop;
      }
   }

   public static BitmapDescriptor getVehicleIcon(Vehicle vehicle, boolean inactive, boolean highlight) {
      TransportType type = vehicle.getType();
      boolean stopped = vehicle.isOnStop();
      // Example key: "TRAM_true_false_true" for a stopped, active, highlighted tram.
      String key = type.name() + '_' + stopped + '_' + inactive + '_' + highlight;
      BitmapDescriptor iconRes = (BitmapDescriptor)iconCache.get(key);
      if (iconRes == null) {
         iconRes = BitmapDescriptorFactory.fromResource(getPinIconRes(type, stopped, inactive, highlight));
         iconCache.put(key, iconRes);
      }

      return iconRes;
   }

   private static int getPinIconRes(TransportType type, boolean stopped, boolean inactive, boolean highlight) {
      // In New Year mode type and inactive are ignored: stopped vehicles get pix, moving ones the
      // route arrow.
      if (SettingsLiveData.getInstance().getValue().isNewYear()) {
         if (stopped) {
            return R.drawable.pix;
         }
         return highlight ? R.drawable.pin_route_arrow_pressed : R.drawable.pin_route_arrow;
      } else if (stopped) {
         if (inactive) {
            return highlight ? R.drawable.pin_inactive_0_press : R.drawable.pin_inactive_0;
         }
         // Active vehicles take their pin from their TransportType, split by stopped or moving.
         return type.getPinNotMovingIconDrawable(highlight);
      } else {
         if (inactive) {
            return highlight ? R.drawable.pin_inactive_press : R.drawable.pin_inactive;
         }
         return type.getPinIconDrawable(highlight);
      }
   }

   public static BitmapDescriptor getRouteIcon(Vehicle vehicle, boolean isPressed) {
      // Example key: route "12", not low-floor, pressed gives "12falsetrue".
      String key = vehicle.getRouteName() + vehicle.isLowrider() + isPressed;
      BitmapDescriptor iconRes = (BitmapDescriptor)iconCache.get(key);
      if (iconRes == null) {
         iconRes = SettingsLiveData.getInstance().getValue().isNewYear() ? createNewYearRouteIcon(vehicle, isPressed) : createRouteIcon(vehicle);
         iconCache.put(key, iconRes);
      }

      return iconRes;
   }

   // Route name as white bold text, underlined for low-floor vehicles
   private static BitmapDescriptor createRouteIcon(Vehicle vehicle) {
      String routeName = vehicle.getRouteName();
      // The 2 dp stroke width is also the thickness of the underline drawn below.
      int strokeWidth = MapIconUtils.toDp(2);
      Paint textPaint = new Paint();
      textPaint.setAntiAlias(true);
      textPaint.setStyle(Paint.Style.FILL);
      // -1 is opaque white as an ARGB int; style 1 below is bold.
      textPaint.setColor(-1);
      textPaint.setTextSize((float)MapIconUtils.toDp(12));
      textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
      textPaint.setStrokeWidth((float)strokeWidth);
      Rect textBounds = new Rect();
      textPaint.getTextBounds(routeName, 0, routeName.length(), textBounds);
      // Low-floor vehicles get 5 dp of extra height under the text for the underline.
      int lowerOffset = MapIconUtils.toDp(vehicle.isLowrider() ? 5 : 0);
      // The bitmap is the measured text bounds plus 3 px wide and plus the underline space high.
      int width = textBounds.width() + 3;
      int height = textBounds.height() + lowerOffset;
      Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(out);
      // The baseline sits at height minus lowerOffset, leaving the bottom strip free for the
      // underline.
      canvas.drawText(routeName, 0, height - lowerOffset, textPaint);
      if (vehicle.isLowrider()) {
         // The line is centered at height minus the stroke width, so the full stroke lies inside
         // the bitmap.
         float lineY = (float)(height - strokeWidth);
         canvas.drawLine(0.0F, lineY, (float)width, lineY, textPaint);
      }

      return BitmapDescriptorFactory.fromBitmap(out);
   }

   // Route name drawn over the scaled New Year pin of the vehicle's type
   public static BitmapDescriptor createNewYearRouteIcon(Vehicle vehicle, boolean isPressed) {
      int iconRes;
      int verticalOffset;
      // Trams use a 5 dp downward text shift; trolleys and every other type use none.
      switch (vehicle.getType()) {
         case TRAM:
            iconRes = isPressed ? R.drawable.pin_tram_press_ny : R.drawable.pin_tram_ny;
            verticalOffset = MapIconUtils.toDp(5);
            break;
         case TROLLEY:
            iconRes = isPressed ? R.drawable.pin_trol_press_ny : R.drawable.pin_trol_ny;
            verticalOffset = 0;
            break;
         default:
            iconRes = isPressed ? R.drawable.pin_taxi_press_ny : R.drawable.pin_taxi_ny;
            verticalOffset = 0;
            break;
      }

      Bitmap baseBitmap = BitmapFactory.decodeResource(App.Companion.getInstance().getResources(), iconRes);
      // A mutable copy is made and the decoded original recycled at once.
      Bitmap mutableBitmap = baseBitmap.copy(baseBitmap.getConfig(), true);
      baseBitmap.recycle();
      Matrix matrix = new Matrix();
      // The pin is shrunk to 75% before the text is drawn on it.
      matrix.postScale(0.75F, 0.75F);
      Bitmap scaledBitmap = Bitmap.createBitmap(mutableBitmap, 0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, false);
      int centerX = scaledBitmap.getWidth() / 2;
      int centerY = scaledBitmap.getHeight() / 2;
      String routeName = vehicle.getRouteName();
      int strokeWidth = MapIconUtils.toDp(2);
      Paint textPaint = new Paint();
      textPaint.setAntiAlias(true);
      textPaint.setStyle(Paint.Style.FILL);
      textPaint.setColor(-1);
      textPaint.setTextSize((float)MapIconUtils.toDp(14));
      textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
      textPaint.setStrokeWidth((float)strokeWidth);
      Rect textBounds = new Rect();
      textPaint.getTextBounds(routeName, 0, routeName.length(), textBounds);
      int lowerOffset = MapIconUtils.toDp(vehicle.isLowrider() ? 5 : 0);
      int width = textBounds.width() + 3;
      int height = textBounds.height() + lowerOffset;
      // Centers the text block horizontally on the scaled pin.
      int textX = centerX - width / 2;
      // Places the text around the pin center, 5 dp higher, plus the per-type offset; tram text
      // ends up 5 dp lower than trolley text.
      int textY = centerY + height - lowerOffset - MapIconUtils.toDp(5) + verticalOffset;
      Canvas canvas = new Canvas(scaledBitmap);
      canvas.drawText(routeName, (float)textX, (float)textY, textPaint);
      if (vehicle.isLowrider()) {
         // The underline goes lowerOffset below the baseline, under the text.
         float lineY = (float)(textY + lowerOffset);
         canvas.drawLine((float)textX, lineY, (float)(textX + width), lineY, textPaint);
      }

      return BitmapDescriptorFactory.fromBitmap(scaledBitmap);
   }

   // Moves the map control next to the view with id 1 below the top edge
   public static void adjustLayoutMargins(View view) {
      // -2 is WRAP_CONTENT for both sides; margins are 10 dp left and 50 dp top.
      ViewGroup.MarginLayoutParams rlp = new RelativeLayout.LayoutParams(-2, -2);
      rlp.setMargins(MapIconUtils.toDp(10), MapIconUtils.toDp(50), 0, 0);
      // Ids are parsed from the strings "1" and "5"; the target is found through the anchor's
      // parent, not the given view.
      View anchor = view.findViewById(Integer.parseInt("1"));
      // Leaves everything unchanged when the view has no descendant with id 1.
      if (anchor == null) {
         return;
      }
      View parent = (View)anchor.getParent();
      parent.findViewById(Integer.parseInt("5")).setLayoutParams(rlp);
   }

   private static ObjectAnimator createPositionAnimator(Marker marker, LatLng endPosition) {
      // Property.of resolves Marker's getPosition/setPosition by name, and the evaluator
      // interpolates between LatLng values.
      TypeEvaluator<LatLng> evaluator = PositionEvaluator.INSTANCE::evaluate;
      return ObjectAnimator.ofObject(marker, Property.of(Marker.class, LatLng.class, "position"), evaluator, new LatLng[]{endPosition});
   }

   private static ObjectAnimator createRotationAnimator(Marker marker, float endRotation) {
      TypeEvaluator<Float> evaluator = RotationEvaluator.INSTANCE::evaluate;
      return ObjectAnimator.ofObject(marker, Property.of(Marker.class, Float.class, "rotation"), evaluator, new Float[]{Float.valueOf(endRotation)});
   }

   public static void animateMarker(Marker marker, LatLng endPosition, float endRotation) {
      List<Animator> animators = new ArrayList<>(2);
      animators.add(createPositionAnimator(marker, endPosition));
      // Rotation is animated only when both old and new angles are nonzero; otherwise it is set at
      // once.
      if (endRotation != 0.0F && marker.getRotation() != 0.0F) {
         animators.add(createRotationAnimator(marker, endRotation));
      } else {
         marker.setRotation(endRotation);
      }

      AnimatorSet animator = new AnimatorSet();
      animator.setDuration(ANIMATION_DURATION);
      // Position and, if added, rotation run together over ANIMATION_DURATION.
      animator.playTogether(animators);
      animator.start();
   }

   public static void moveCamera(GoogleMap map, Location location) {
      // A null map is ignored; the location must not be null.
      if (map != null) {
         map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
      }
   }

   public static void animateCameraZoom(GoogleMap map, Location location, float zoom) {
      if (map != null) {
         // Animates target and zoom in one camera update.
         map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(zoom).build()));
      }
   }

   public static void clearIconCache() {
      // Drops all cached descriptors; the next getter calls rebuild icons with the current
      // settings.
      iconCache.clear();
   }
}
