/*
 * Overlays a native map view on the top host web view and fills it with marker overlays at given
 * points. showMap must run first: its first call creates the MapView and a user-location overlay,
 * and later calls reset the overlay list to that overlay and re-attach the view at the new
 * rectangle. Each MarkerOverlay gets its photo from a content URL, the bitmap cache or an HTTP
 * request, and the request callback invalidates the shared mapView so the photo appears.
 * stopLocation ends or pauses the LocationService registration that showMap makes on every call.
 */
package com.jalvedex.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.widget.AbsoluteLayout;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.jalvedex.si.AppContextHolder;
import com.jalvedex.si.AppSettings;
import com.jalvedex.si.BitmapListener;
import com.jalvedex.si.ContentUrlHelper;
import com.jalvedex.si.HostWebView;
import com.jalvedex.si.HttpRequest;
import com.jalvedex.si.LocationService;
import com.jalvedex.si.LogHelper;
import com.jalvedex.si.ResourceLookup;
import com.jalvedex.si.UrlFactory;
import com.jalvedex.si.UserLocationOverlay;
import com.jalvedex.si.ViewHelper;
import com.jalvedex.si.WebCacheProvider;
import com.jalvedex.si.WebConnection;

import java.net.URL;
import java.util.List;

public class WebViewMapController extends WebViewController {
  /**
   * Stays null until the first showMap; addOverlay and removeOverlay use it without a null check,
   * so they need showMap to have run.
   */
  MapView mapView = null;
  UserLocationOverlay myLocationOverlay;

  /**
   * One marker at a geo point: a framed photo once a bitmap is available, a framed "N+" badge when
   * there is no photo and more than one neighbor, otherwise the location icon.
   */
  final class MarkerOverlay extends Overlay implements WebConnection.Delegate, BitmapListener {
    private Bitmap headerBitmap;
    private Bitmap locationBitmap;
    private WebViewMapController owner;
    private GeoPoint point;
    private Bitmap photo = null;
    private HttpRequest request;
    private int count;

    public MarkerOverlay(GeoPoint geoPoint, String imageUrl, int neighbors) {
      super();
      this.owner = WebViewMapController.this;

      this.point = geoPoint;
      this.count = neighbors;
      // Content URLs are decoded at once from the web cache's file descriptor, and other URLs try
      // the shared bitmap cache first, so only a cache miss starts a request; if createURL returns
      // null, no request starts and the marker keeps its photo-less look.
      if (ContentUrlHelper.isContentUrl(imageUrl)) {
        this.photo = ViewHelper.bitmapFromFD(WebCacheProvider.getWebCache().fdFromContentUrl(imageUrl));
      } else {
        Bitmap cachedBitmap = WebConnection.getCachedBitmap(imageUrl);
        if (cachedBitmap == null) {
          URL url = UrlFactory.createURL(imageUrl);
          if (url != null) {
            this.request = new HttpRequest(url, true);
            this.request.setRequireSid(false);
            this.request.setDelegate(this);
            this.request.start(false);
          }
        } else {
          this.photo = cachedBitmap;
        }
      }
    }

    /**
     * A failed request leaves photo null, so the marker keeps drawing its count badge or location
     * icon.
     */
    @Override
    public final void connectionFailed(WebConnection connection, int errorCode) {
    }

    @Override
    public final void connectionFinished(WebConnection connection) {
      // Only the response to this marker's current request is used; clearing request right after
      // means a later callback for the same request no longer passes this check.
      if (connection.getRequest() == this.request)
        try {
          this.request = null;
          this.photo = connection.getBitmap();
          this.owner.mapView.invalidate();
        } catch (Exception e) {
          LogHelper.w("Failed to execute bitmap callback: %s", new Object[] { e });
        }
    }

    public final boolean draw(Canvas canvas, MapView view, boolean shadow, long when) {
      super.draw(canvas, view, shadow);

      Paint paint = new Paint();
      paint.setColor(Color.BLACK);
      paint.setTextSize(22);

      Point screenPoint = new Point();
      view.getProjection().toPixels(this.point, screenPoint);
      int x = ViewHelper.rp(screenPoint.x);
      int y = ViewHelper.rp(screenPoint.y);

      if (this.headerBitmap == null)
        this.headerBitmap = BitmapFactory.decodeResource(AppContextHolder.getApplicationContext().getResources(), ResourceLookup.drawableID("lbs_header"));
      if (this.photo != null) {
        // The frame runs from rp(23) left of the point to rp(23) right of it and from rp(56) above
        // the point down to it, so the marker stands above its location.
        canvas.drawBitmap(this.headerBitmap, null, new Rect(x - ViewHelper.rp(23), y - ViewHelper.rp(56), ViewHelper.rp(23) + x, y), null);
        // the photo sits inside the header frame
        canvas.drawBitmap(this.photo, null, new Rect(x - ViewHelper.rp(23) + ViewHelper.rp(4), y - ViewHelper.rp(56) + ViewHelper.rp(5), x + ViewHelper.rp(23) - ViewHelper.rp(5), y - ViewHelper.rp(10) - ViewHelper.rp(5)), null);
      } else if (this.count > 1) {
        canvas.drawBitmap(this.headerBitmap, null, new Rect(x - ViewHelper.rp(23), y - ViewHelper.rp(56), ViewHelper.rp(23) + x, y), null);
        // For a count of 3 the text reads "3+", starting rp(23) minus rp(10) left of the point
        // with its baseline rp(33) above it, inside the frame.
        canvas.drawText(this.count + "+", x - ViewHelper.rp(23) + ViewHelper.rp(10), y - ViewHelper.rp(33), paint);
      } else {
        if (this.locationBitmap == null)
          this.locationBitmap = BitmapFactory.decodeResource(AppContextHolder.getApplicationContext().getResources(), ResourceLookup.drawableID("mylocation"));
        canvas.drawBitmap(this.locationBitmap, x - ViewHelper.rp(this.locationBitmap.getWidth()) / 2, y - ViewHelper.rp(this.locationBitmap.getHeight()) / 2, null);
      }

      return true;
    }
  }

  /**
   * Appends a new marker after any existing overlays and redraws; after showMap the location
   * overlay sits at index 0, so the first marker added is at index 1 for removeOverlay.
   */
  @Override
  public MarkerOverlay addOverlay(int latitude, int longitude, String imageUrl, int neighbors)
  {
    GeoPoint geoPoint = new GeoPoint(latitude, longitude);
    MarkerOverlay markerOverlay = new MarkerOverlay(geoPoint, imageUrl, neighbors);
    this.mapView.getOverlays().add(markerOverlay);
    this.mapView.invalidate();
    return markerOverlay;
  }

  @Override
  public void animateTo(int latitude, int longitude) {
    if (this.mapView != null) {
      GeoPoint geoPoint = new GeoPoint(latitude, longitude);
      MapController controller = this.mapView.getController();
      controller.animateTo(geoPoint);
      controller.setZoom(17);
    }
  }

  @Override
  public boolean canStartGPS()
  {
    LocationManager locationManager = (LocationManager)AppContextHolder.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  /**
   * Only detaches the view; overlays and the location registration are left to stopLocation.
   */
  @Override
  public void hideMap() {
    ViewHelper.removeFromSuperView(this.mapView);
  }

  public boolean removeOverlay(int index) {
    List overlays = this.mapView.getOverlays();
    if ((index >= 0) && (index < overlays.size())) {
      overlays.remove(index);
      this.mapView.invalidate();
      return true;
    }
    return false;
  }

  public void resumeMylocation() {
    if (this.mapView != null)
      this.myLocationOverlay.enableMyLocation();
  }

  @Override
  public void showMap(int x, int y, int width, int height)
  {
    LocationService.getInstance().register(this);

    if (this.mapView == null) {
      this.mapView = new MapView(getOwnerActivity(), AppSettings.getInstance().mapsApiKey);
      this.mapView.setEnabled(true);
      this.mapView.setClickable(true);
      this.mapView.setBuiltInZoomControls(true);

      this.myLocationOverlay = new UserLocationOverlay(getOwnerActivity(), this.mapView);
      this.mapView.getOverlays().add(this.myLocationOverlay);

      // When the overlay gets its first fix the map centers on it; the pan is handed to
      // ViewHelper.runInHandlerThread rather than done inside the callback.
      this.myLocationOverlay.runOnFirstFix(new Runnable()
      {
        @Override
        public void run() {
          ViewHelper.runInHandlerThread(new Runnable() {
            @Override
            public void run() {
              mapView.getController().animateTo(myLocationOverlay.getMyLocation());
            }
          });
        }
      });
    }
    else {
      // Reusing the map drops all markers, keeps only the location overlay, and detaches the view
      // so the later addView does not meet a view that still has a parent.
      List list = this.mapView.getOverlays();
      list.clear();
      list.add(this.myLocationOverlay);
      ViewHelper.removeFromSuperView(this.mapView);
    }

    this.mapView.invalidate();
    resumeMylocation();

    AbsoluteLayout.LayoutParams layoutParams = ViewHelper.rawAbsoluteLayoutParams(getOwnerActivity(), width, height, x, y);
    this.mapView.setLayoutParams(layoutParams);

    HostWebView topWebView = getTopWebView();
    if (topWebView != null) {
      topWebView.addView(this.mapView);
    }
    Location location = LocationService.getInstance().getPosition();
    if (location != null) {
      // Degrees are scaled to the integer microdegrees GeoPoint takes: 35.5 becomes 35500000, and
      // the cast drops any remaining fraction.
      GeoPoint geoPoint = new GeoPoint((int)(location.getLatitude() * 1000000.0D), (int)(location.getLongitude() * 1000000.0D));
      this.mapView.getController().animateTo(geoPoint);
    }
    this.mapView.getController().setZoom(17);
  }

  /**
   * Tracking and compass are turned off whenever a map exists. With removeViews set, every overlay
   * including the location one is cleared, the map is detached and the registration ends;
   * otherwise the registration is only paused, and a later showMap registers again.
   */
  @Override
  public void stopLocation(boolean removeViews) {
    if (this.mapView != null) {
      this.myLocationOverlay.disableMyLocation();
      this.myLocationOverlay.disableCompass();
      if (removeViews) {
        this.mapView.getOverlays().clear();
        ViewHelper.removeFromSuperView(this.mapView);
      }
    }

    if (removeViews)
      LocationService.getInstance().unregister(this);
    else
      LocationService.getInstance().pause(this);
  }
}
