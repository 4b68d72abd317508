/*
 * Runs a collage editor whose CollageStageView holds photos clipped to the polygon blocks of a
 * chosen frame, plus pinned stickers, text items and freehand drawing. FrameData gives each frame
 * an anchor point and a polygon per slot in frame-bitmap pixels, and mapToStage turns these into
 * screen coordinates while storing the scaleX and scaleY that the clip-path loops then read.
 * Adding a photo is a round trip: the stage reports a tapped slot to onAddPhoto, the picker opens
 * with request code 100, and onActivityResult hands the chosen path to LoadPictureTask. Tool
 * buttons in onClick show one panel and hide the rest, back hides the topmost, and saving renders
 * the whole view into a bitmap for SavePhotoTask.
 */
package com.bramerel.blocks.collage.grid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bramerel.blocks.collage.grid.image.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * onCreate registers the activity with the stage as its item-select and add-photo listener, and
 * ThumbnailBuilder receives it for the frame and sticker strips.
 */
public class PhotoCollageActivity extends Activity implements View.OnClickListener, AddPhotoListener, ItemSelectListener, StripSelectListener {

  int brushWidth;
  private View stickerPanel,drawPanel, textureView, blocksPanel;
  private LinearLayout textPanel;
  private LinearLayout fontPanel;
  /**
   * Chooses which preference key openColorPicker reads: false for "color_1", the brush color, and
   * true for "color_2", which addTextSticker uses as the text color.
   */
  boolean isSecondColor;


  /**
   * Gives, through getPoints, the anchor point of each slot of a frame, indexed from zero.
   */
  private FrameData frameLayouts;
  /**
   * Full display size from getDisplaySize, used as the decode bound for photos and as the screen
   * size in mapToStage.
   */
  private Point stageSize;
  CollageStageView stage;
  private Bitmap frameBitmap;

  private LinearLayout textureList;
  private EditText textInput;
  private LinearLayout fontList;

  LoadingDialog flipDialog;
  private int sourceType;

  /**
   * Resource id of the background texture, picked at random in onCreate and rebuilt into an
   * overlay whenever the frame changes.
   */
  private int textureId;
  /**
   * Drawable resource id of the current frame; 0 means no frame was given.
   */
  private int frameId;
  private float density;
  /**
   * Touch point saved by onItemSelected and tested later by placeInPath against the mask path.
   */
  private TouchPoint pendingTarget;
  private static File workDir;
  /**
   * Written only by mapToStage as usable stage width over frame bitmap width, so polygon points
   * must not be scaled before mapToStage has run for the current frame.
   */
  private float scaleX;
  private float scaleY;
  private SeekBar strokeSeekBar;

  // Picks a random element from the array
  public static int randomPick(int[] choices) {
    // A new Random is made on each call, and nextInt throws IllegalArgumentException when the
    // array is empty.
    int idx = new Random().nextInt(choices.length);
    return choices[idx];
  }

  // Utility to load a bitmap from resources with option
  private Bitmap loadBitmap(int resourceId, boolean scale) {
    final BitmapFactory.Options opts = new BitmapFactory.Options();
    opts.inDither = true;
    // RGB_565 stores two bytes per pixel and has no alpha channel.
    opts.inPreferredConfig = Bitmap.Config.RGB_565;
    // True lets the decoder scale for screen density, which frames use; false keeps the resource's
    // pixel size, as for the add_bitmap placeholder.
    opts.inScaled = scale;
    return BitmapFactory.decodeResource(getResources(), resourceId, opts);
  }

  // Flip bitmap utility
  public static Bitmap flipBitmap(Bitmap src, FlipMode mode) {
    Matrix matrix = new Matrix();
    // Ubhais scales y by -1, mirroring top to bottom; Aaadis scales x by -1, mirroring left to
    // right; any other mode returns src itself, not a copy.
    if (mode == FlipMode.Ubhais) {
      matrix.preScale(1, -1);
    } else if (mode == FlipMode.Aaadis) {
      matrix.preScale(-1, 1);
    } else {
      return src;
    }
    // Filtering is on, and the result is a new bitmap of the source's full size.
    return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
  }

  // Screen size, with a fallback for displays without getSize
  @Deprecated
  @SuppressWarnings({"deprecation"})
  @SuppressLint("NewApi")
  private static Point getDisplaySize(final Display display) {
    final Point point = new Point();
    try {
      // Display.getSize arrived in API 13; older devices throw NoSuchMethodError and fall back to
      // the deprecated getWidth and getHeight.
      display.getSize(point);
    } catch (NoSuchMethodError ignore) {
      point.x = display.getWidth();
      point.y = display.getHeight();
    }
    return point;
  }

  // Starts the save task for the given bitmap
  private void saveBitmapAsync(Bitmap bmp) {
    new SavePhotoTask(this, bmp).execute();
  }

  // Place an image from path into the selected frame slot
  void placePhoto(String sourcePath) {
    // selectedIndex is the 1-based slot set by onAddPhoto, so slot 2 reads slotPoints[1] and
    // slotShapes[1].
    final float[][] slotPoints = frameLayouts.getPoints(frameId);
    final float[][][] slotShapes = FrameData.getBlockPoints(frameId);
    Path clipPath = new Path();
    float px = slotPoints[selectedIndex - 1][0];
    float py = slotPoints[selectedIndex - 1][1];
    // A zero-size rect at the slot's anchor point; the stage is given it as the frame and a mapped
    // copy as the placement target.
    final RectF slot = new RectF(px, py, px, py);
    final Bitmap bmp = BitmapLoader.decodeSampledBitmap(this, stageSize.x, stageSize.y, true, null, sourcePath);
    // Besides the mapped rect, this call refreshes scaleX and scaleY, which the path loop below
    // needs, so it must stay ahead of the loop.
    final RectF mapped = mapToStage(stageSize, slot);
    final float[][] poly = slotShapes[selectedIndex - 1];
    boolean first = true;
    // Each vertex is scaled into the stage and shifted by the stage bounds, the first with moveTo
    // and the rest with lineTo; vertex (100, 50) with scales 0.9 and 0.8 and bounds left 20, top
    // 30 lands at (110, 70).
    for (int i = 0; i < poly.length; i++) {
      if (first) {
        clipPath.moveTo(poly[i][0] * scaleX + stage.stageBounds.left, poly[i][1] * scaleY + stage.stageBounds.top);
        first = false;
      } else {
        clipPath.lineTo(poly[i][0] * scaleX + stage.stageBounds.left, poly[i][1] * scaleY + stage.stageBounds.top);
      }
    }
    final StickerView view = new StickerView(bmp, getResources());
    view.setFrame(slot);
    // Unpinned marks the view as a block photo, which relayoutFrames moves to new slots and
    // onItemSelected answers with the photo dialog.
    view.setPinned(false);
    // The label keeps the source path of the photo.
    view.setLabel(sourcePath);
    view.setBordered(false);
    // The view is added first, then placeSticker receives its target rect and clip path.
    stage.addItem(view);
    stage.placeSticker(getBaseContext(), mapped, clipPath);
    stage.fillBlock(selectedIndex - 1);
    // Post-increment passes the old count and then raises it: the first photo passes 1 and leaves
    // photoCount at 2, which the save check compares with the block count.
    stage.setSlotCount(photoCount++);
  }

  // Replace the given item with the image when the touch point lies inside the mask path
  void placeInPath(String sourcePath, Path maskPath, Object source) {
    final float[][] slotPoints = frameLayouts.getPoints(frameId);
    float px = slotPoints[selectedIndex - 1][0];
    float py = slotPoints[selectedIndex - 1][1];
    final RectF slot = new RectF(px, py, px, py);
    final Bitmap bmp = BitmapLoader.decodeSampledBitmap(this, stageSize.x, stageSize.y, true, null, sourcePath);
    final RectF mapped = mapToStage(stageSize, slot);
    final Region clip = new Region();
    final RectF bounds = new RectF();
    maskPath.computeBounds(bounds, true);
    // Region.setPath needs a clip region, so the path bounds are truncated to ints and used as the
    // clip.
    clip.setPath(maskPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    for (int i = 0; i < slotPoints.length; i++) {
      // Touch coordinates are truncated to ints; a point outside the region leaves source
      // untouched and adds nothing.
      if (clip.contains((int) pendingTarget.getTouchX(), (int) pendingTarget.getTouchY())) {
        final StickerView newView = new StickerView(bmp, getResources());
        newView.setFrame(slot);
        // The cast throws ClassCastException if source is not a StickerView; when the view has no
        // transform, the stage is asked for one.
        TransformInfo info = ((StickerView) source).getTransform();
        if (info == null) {
          info = stage.getTransform(source);
        }
        // The old item is removed before the new one is added, so the replacement goes to the end
        // of the item list and the original is dropped.
        stage.getItems().remove(source);
        newView.setLabel(sourcePath);
        newView.setPinned(false);
        newView.setBordered(false);
        stage.addItem(newView);
        stage.placeSticker(getBaseContext(), mapped, maskPath);
        // With no transform from either place, the new view keeps the placement placeSticker gave
        // it.
        if (info != null) {
          newView.applyTransform(info);
        }
        break;
      }
    }
  }

  String lastPath;
  TextItem textSticker;
  boolean hasPendingChange;
  AdView bannerAd;
  /**
   * 1-based slot number stored by onAddPhoto and read by placePhoto and placeInPath.
   */
  private int selectedIndex;

  // Attaches the text and focus listeners to the text input
  private void attachTextWatchers() {
    this.textInput.addTextChangedListener(new TextWatcherAdapter(this));
    this.textInput.setOnFocusChangeListener(new FocusListener(this));
  }

  // Hide keyboard helper
  final void hideKeyboard() {
    // Uses textInput's window token, so it works only after onCreate has bound textInput.
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
  }

  private void setupFramePicker() {
    // Fills lin_sticksdf with thumbnails of StickerIds.stickerIds and passes this activity to
    // ThumbnailBuilder as the listener.
    ThumbnailBuilder.populateByIds(this, (LinearLayout) findViewById(R.id.lin_sticksdf), this, StickerIds.stickerIds);
  }

  // update frames locations when frame selection changes
  private void relayoutFrames(int frameId) {
    final float[][] newSlots = frameLayouts.getPoints(frameId);
    final float[][][] newShapes = FrameData.getBlockPoints(frameId);
    // The list is copied because clearItems empties the stage and both loops below re-add items
    // from the copy.
    ArrayList<Object> copy = new ArrayList<>(stage.getItems());
    stage.clearItems();
    int slot = 0;
    for (Object item : copy) {
      // Only unpinned StickerViews, the block photos, are moved here; pinned stickers and other
      // items wait for the second loop.
      if (!(item instanceof StickerView) || ((StickerView) item).isPinned()) {
        continue;
      }
      final StickerView sv = (StickerView) item;
      // Photos beyond the new frame's block count are dropped: with four photos and a three-block
      // frame, the fourth is not added back by either loop.
      if (slot >= newShapes.length) {
        break;
      }
      final float px = newSlots[slot][0];
      final float py = newSlots[slot][1];
      // Mapped before the path is built so that scaleX and scaleY match the new frame.
      final RectF target = mapToStage(stageSize, new RectF(px, py, px, py));
      final Path clipPath = new Path();
      boolean firstPoint = true;
      final float[][] coords = newShapes[slot];
      for (int k = 0; k < coords.length; k++) {
        if (firstPoint) {
          clipPath.moveTo(coords[k][0] * scaleX + stage.stageBounds.left, coords[k][1] * scaleY + stage.stageBounds.top);
          firstPoint = false;
        } else {
          clipPath.lineTo(coords[k][0] * scaleX + stage.stageBounds.left, coords[k][1] * scaleY + stage.stageBounds.top);
        }
      }
      sv.setFrame(target);
      sv.setBordered(false);
      stage.addItem(sv);
      stage.placeSticker(getBaseContext(), target, clipPath);
      // Here the slot index is 0-based, matching the selectedIndex - 1 that placePhoto passes.
      stage.fillBlock(slot);
      stage.invalidate();
      // Photos fill the new slots in the order they appear in the item list.
      slot++;
    }
    // Stickers and text are not tied to a block, so they stay as they are, above the photos.
    for (Object item : copy) {
      if (!(item instanceof StickerView) || ((StickerView) item).isPinned()) {
        stage.addItem(item);
      }
    }
  }

  private String colorToHex(int color) {
    // %X of a negative int prints its 32-bit two's complement, so opaque 0xFF00FF00 gives
    // "#FF00FF00", while 0x000123 is padded to "#000123".
    return String.format("#%06X", color);
  }

  // simple builder util for fonts list
  @SuppressLint("InflateParams")
  private void populateFontList() {
    // activityContext must already be set, which onCreate does before it calls this method.
    LayoutInflater inflater = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    fontList.removeAllViews();
    for (int i = 0; i < fontLabels.length; i++) {
      RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.abc15, null);
      // The font index is carried as the view id for the click listener.
      root.setId(i);
      root.setOnClickListener(new FontClickListener(this));
      TextView label = (TextView) root.findViewById(R.id.textview_font);
      label.setText(fontLabels[i]);
      label.setTextColor(Color.WHITE);
      // The loop runs over fontLabels.length but indexes fontAssetPaths, so both arrays must keep
      // the same length, eight now.
      label.setTypeface(Typeface.createFromAsset(activityContext.getAssets(), fontAssetPaths[i]));
      fontList.addView(root);
    }
  }

  // Texture list builder
  @SuppressLint("InflateParams")
  private void populateTextureList() {
    if (textureList != null) {
      textureList.removeAllViews();
    }
    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    for (int i = 0; i < FrameData.TEXTURE_IDS.length; i++) {
      RelativeLayout rl = (RelativeLayout) li.inflate(R.layout.abc9, null);
      // The view id is the index into FrameData.TEXTURE_IDS for the click listener.
      rl.setId(i);
      rl.setOnClickListener(new ColorPickClickListener(this));
      ImageView iv = (ImageView) rl.findViewById(R.id.img1ss);
      iv.setImageResource(FrameData.TEXTURE_IDS[i]);
      textureList.addView(rl);
    }
  }

  final Point getScreenSize() {
    // Reads the resources' display metrics, unlike getDisplaySize, which asks the Display.
    final DisplayMetrics dm = getResources().getDisplayMetrics();
    return new Point(dm.widthPixels, dm.heightPixels);
  }

  // open picker screen
  private void openPicker() {
    // Request code 100 is the case onActivityResult sends to LoadPictureTask.
    startActivityForResult(new Intent(this, PickImageActivity.class), 100);
  }

  // Hides the topmost open panel, or goes back when none is open
  private void hidePanels() {
    // Drawing is turned off first so that stage touches stop painting once any panel closes.
    stage.setDrawing(false);
    // Each back press hides just the first visible panel in this order; a second press is needed
    // for the next.
    if (textPanel.isShown()) {
      textPanel.setVisibility(View.GONE);
    } else if (drawPanel.isShown()) {
      drawPanel.setVisibility(View.GONE);
    } else if (textureView.isShown()) {
      textureView.setVisibility(View.GONE);
    } else if (stickerPanel.isShown()) {
      stickerPanel.setVisibility(View.GONE);
    } else if (fontPanel.isShown()) {
      fontPanel.setVisibility(View.GONE);
    } else if (blocksPanel.isShown()) {
      blocksPanel.setVisibility(View.GONE);
    } else {
      // Calls the superclass directly because this class's onBackPressed calls hidePanels, and
      // calling it again would recurse.
      super.onBackPressed();
    }
  }

  // render the stage bitmap from stage view
  private Bitmap renderStage() {
    // Sized to the view, so createBitmap throws IllegalArgumentException if the stage has not been
    // laid out and its width or height is 0.
    Bitmap out = Bitmap.createBitmap(
            stage.getWidth(),
            stage.getHeight(),
            Bitmap.Config.ARGB_8888);
    // Drawing the view into the ARGB_8888 bitmap captures photos, stickers, text and strokes as
    // shown on screen.
    stage.draw(new Canvas(out));
    return out;
  }

  boolean ready = true;
  /**
   * When true, onStickerSelected swaps the stage's selected item for the chosen sticker instead of
   * adding a new one.
   */
  boolean replaceMode = false;

  final void showInterstitial() {
    if (interstitialAd != null && interstitialAd.isLoaded()) {
      interstitialAd.show();
    } else {
      // When the ad is not ready, a load is started so a later call can show it.
      loadInterstitial();
    }
  }

  final void loadInterstitial() {
    // interstitialAd must be non-null here; onCreate creates it before the first call, and a load
    // already finished is not repeated.
    if (!interstitialAd.isLoaded()) {
      final AdRequest request = new AdRequest.Builder()
          .build();
      interstitialAd.loadAd(request);
    }
  }

  /**
   * Maps a rect defined in stage coordinates into screen coordinates
   */
  public RectF mapToStage(Point size, RectF area) {
    final RectF out = new RectF();
    Bitmap bmp = stage.getStageBitmap();
    final float screenW = size.x;
    final float screenH = size.y;
    // The stage bitmap's pixel size is the frame's coordinate space, which the slot points and
    // polygons use.
    int bmpH = bmp.getHeight();
    int bmpW = bmp.getWidth();
    // reduce area usable due to frame padding
    int usableH = (int) (screenH - stage.stageBounds.top * 2.0F);
    int usableW = (int) (screenW - stage.stageBounds.left * 2.0F);

    // With screen 1080x1920, bounds left 40 and top 60, and a 1000x1600 bitmap, usable size is
    // 1000x1800, giving offW 1.0 and offH 1.125.
    float offH = (float) usableH / bmpH;
    float offW = (float) usableW / bmpW;

    this.scaleX = offW;
    this.scaleY = offH;

    // In that example a point at left 100, top 200 maps to 100 * 1.0 + 40 = 140 and 200 * 1.125 +
    // 60 = 285.
    out.set(
            area.left * offW + stage.stageBounds.left,
            area.top * offH + stage.stageBounds.top,
            offW * area.right + stage.stageBounds.right,
            offH * area.bottom + stage.stageBounds.bottom);
    return out;
  }

  /**
   * Opens the color picker
   */
  public void openColorPicker() {
    final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
    int color;
    // Brush and text colors have separate keys, and both fall back to the same default when
    // nothing is stored yet.
    if (isSecondColor) {
      color = settings.getInt("color_2", -845543);
    } else {
      color = settings.getInt("color_1", -845543);
    }
    // ColorPrefListener receives the same preferences object for the chosen color.
    AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, true, new ColorPrefListener(this, settings));
    dialog.show();
  }

  /**
   * Starts at 1 and is raised once by each placePhoto call; the save button compares it with the
   * stage's block count.
   */
  private int photoCount = 1;

  @Override
  public void onFrameSelected(int drawableId) {
    // Choosing the current frame again skips the reload, but the blocks panel is hidden in either
    // case.
    if (frameId != drawableId) {
      frameId = drawableId;
      // The frame is reloaded with density scaling and set before the texture overlay and
      // relayout, both of which read the stage bitmap.
      stage.setFrameBitmap(loadBitmap(frameId, true), frameId);
      stage.setBackground(buildTextureOverlay(textureId));
      relayoutFrames(frameId);
      stage.invalidate();
    }
    blocksPanel.setVisibility(View.GONE);
  }

  @Override
  public void onAddPhoto(int block, int slot) {
    // Only the 1-based slot is kept; the block argument is not used here.
    selectedIndex = slot;
    textPanel.setVisibility(View.GONE);
    drawPanel.setVisibility(View.GONE);
    stage.setDrawing(false);
    openPicker();
  }

  @Override
  public void onItemSelected(Object item, TouchPoint target, int hint) {

    if (item != null) {

      // Unpinned StickerViews are block photos and get the photo dialog; pinned stickers, text
      // items and anything else get the options list.
      if (item instanceof StickerView && !((StickerView) item).isPinned()) {
        selectedItem = (StickerView) item;
        // Kept for ReplaceClickListener, which is not given the item and relies on these fields.
        pendingTarget = target;

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.abc14);
        // Not cancelable, so only the four buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();

        LinearLayout filterButton = (LinearLayout) dialog.findViewById(R.id.lina_filter);
        LinearLayout replaceButton = (LinearLayout) dialog.findViewById(R.id.lina_replace);
        LinearLayout cancelButton = (LinearLayout) dialog.findViewById(R.id.lina_cancel);
        cancelButton.setOnClickListener(new PhotoDialogDismissListener(this, dialog));
        LinearLayout flipButton = (LinearLayout) dialog.findViewById(R.id.lina_flip);
        flipButton.setOnClickListener(new FlipClickListener(this, dialog, item));
        filterButton.setOnClickListener(new FilterClickListener(this, dialog, item));
        replaceButton.setOnClickListener(new ReplaceClickListener(this, dialog));
      } else {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose your option");
        builder.setItems(R.array.Options1, new ClearConfirmListener(this, item));
        AlertDialog alert = builder.create();
        alert.show();
      }

    }

  }




  public void addTextSticker() {
    try {
      stage.setDrawing(false);
      final String input = textInput.getText().toString();
      // TextUtils.isEmpty treats both null and "" as empty, so blank input gives a toast and
      // nothing is added.
      if (TextUtils.isEmpty(input)) {
        Toast.makeText(PhotoCollageActivity.this,
                "Please Add Text", Toast.LENGTH_SHORT).show();
      } else {
        int cx = this.stageSize.x / 2;
        int cy = this.stageSize.y / 2;

        final Resources r = getResources();
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        int c = settings.getInt("color_2", -845543);
        // 30 dp in pixels: with density 2.0 the text size is 60.
        int textSize = (int) (30.0F * density);
        textSticker = new TextItem(input, fontPath, textSize, c, colorToHex(c), r, getBaseContext());
        textSticker.setLocked(true);
        textSticker.setFlipped(true);
        stage.addItem(textSticker);
        // With a 1080x1920 stage and size 60, cx is 540 and cy 960, giving the rect (420, 910,
        // 640, 960).
        RectF area = new RectF((float) cx - textSize * 2, cy - 50, cx + 100, cy);
        // A null clip path leaves the text unclipped by any block.
        stage.placeSticker(this, area, null);
        stage.invalidate();
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onStickerSelected(int resId) {
    if (replaceMode) {
      stage.replaceSelected(resId);
    } else {
      // Decoded with default options, so the sticker is scaled for screen density.
      Bitmap decoded = BitmapFactory.decodeResource(getResources(), resId);
      final StickerView sticker = new StickerView(decoded, getResources());
      stage.addItem(sticker);
      sticker.setClipEnabled(false);
      // Pinned with clipping off, so relayoutFrames leaves it in place and onItemSelected offers
      // the options list for it.
      sticker.setPinned(true);
      int[] center = new int[2];
      center[0] = stage.getStageBitmap().getWidth() / 2;
      center[1] = stage.getStageBitmap().getHeight() / 2;
      // The center is taken in stage-bitmap pixels, not screen pixels.
      stage.placeAtCenter(this, true, center);
    }
    stage.invalidate();
  }

  protected Bitmap buildTextureOverlay(int textureResourceId) {
    Bitmap template = stage.getStageBitmap();
    int w = template.getWidth();
    Rect r = new Rect(0, 0, w, template.getHeight());
    // The cast needs the resource to be a bitmap drawable; REPEAT tiling fills the rect instead of
    // stretching the texture.
    BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(textureResourceId);
    bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    final Bitmap overlay = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(overlay);
    bd.setBounds(r);
    bd.draw(canvas);
    // clear the texture where the template is transparent
    int[] templatePixels = new int[r.width() * r.height()];
    int[] overlayPixels = new int[r.width() * r.height()];
    template.getPixels(templatePixels, 0, r.width(), 0, 0, r.width(), r.height());
    overlay.getPixels(overlayPixels, 0, r.width(), 0, 0, r.width(), r.height());
    for (int i = 0; i < templatePixels.length; i++) {
      // Only pixels equal to 0, fully transparent with zero color bits, clear the overlay; a
      // transparent pixel with other color bits keeps the texture.
      if (templatePixels[i] == 0) {
        overlayPixels[i] = Color.TRANSPARENT;
      }
    }
    overlay.setPixels(overlayPixels, 0, r.width(), 0, 0, r.width(), r.height());
    return overlay;

  }

  /**
   * Does what buildTextureOverlay does, but with a solid color in place of the tiled texture,
   * keeping it only where the frame bitmap has pixels other than 0.
   */
  protected Bitmap buildColorOverlay(int colorInt) {
    Bitmap template = stage.getStageBitmap();
    int w = template.getWidth();
    Rect r = new Rect(0, 0, w, template.getHeight());
    final Bitmap overlay = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(overlay);
    canvas.drawColor(colorInt);
    // clear the fill where the template is transparent
    int[] templatePixels = new int[r.width() * r.height()];
    int[] overlayPixels = new int[r.width() * r.height()];
    template.getPixels(templatePixels, 0, r.width(), 0, 0, r.width(), r.height());
    overlay.getPixels(overlayPixels, 0, r.width(), 0, 0, r.width(), r.height());
    for (int i = 0; i < templatePixels.length; i++) {
      if (templatePixels[i] == 0) {
        overlayPixels[i] = Color.TRANSPARENT;
      }
    }
    overlay.setPixels(overlayPixels, 0, r.width(), 0, 0, r.width(), r.height());
    return overlay;

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    boolean bitmapChanged = true;
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 101:
          try {
            // A null data throws here and is caught with the stack trace printed.
            Bundle extras = data.getExtras();
            // Case 101 reads the "savepath" extra and passes it to LoadImageTask.
            String uri = extras.getString("savepath");
            if (uri != null) {
              new LoadImageTask(this, uri).execute(uri);
            }
          } catch (
                  Exception e) {
            e.printStackTrace();
          }
          break;
        // Result of openPicker; the chosen path is placed into the slot stored by onAddPhoto.
        case 100:
          if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
            new LoadPictureTask(this).execute(data.getStringExtra("path"));
          }
          break;
        case 200:
          if (data != null) {
            Bundle info = data.getExtras();
            if (info != null) {
              // Case 200 reads only the "bitmapchanged" flag into a local value.
              bitmapChanged = info.getBoolean("bitmapchanged");
            }
          }
          break;
        // Case 105 hands the returned path to LoadFrameTask.
        case 105:
          if (resultCode == RESULT_OK && data != null) {
            String selected = data.getStringExtra("path");
            if (selected != null) {
              new LoadFrameTask(this, selected).execute(selected);
            }
          }
          break;
      }
    } else {
      // Any non-OK result sets this activity's own result to canceled, whatever the request code.
      setResult(RESULT_CANCELED);
    }

  }

  @Override
  public void onBackPressed() {
    // Back is routed through hidePanels, which closes one panel or leaves the screen.
    hidePanels();
  }

  @Override
  public void onClick(View v) {

    // Each tool button closes the other panels, shows its own with the anim_up animation, and
    // hides it on a second press.
    if (v.getId() == R.id.img_draw) {
      if (drawPanel.isShown()) {
        stage.setDrawing(false);
        drawPanel.setVisibility(View.GONE);
      } else {
        // Stage touches draw strokes only while the draw panel is open.
        stage.setDrawing(true);
        textPanel.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
        blocksPanel.setVisibility(View.GONE);
        drawPanel.setVisibility(View.VISIBLE);
        Animation at1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_up);
        drawPanel.startAnimation(at1);
      }
    } else if (v.getId() == R.id.img_stickers) {
      stage.setDrawing(false);
      if (stickerPanel.getVisibility() == View.VISIBLE) {
        stickerPanel.setVisibility(View.GONE);
      } else {
        textPanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        drawPanel.setVisibility(View.GONE);
        blocksPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.VISIBLE);
        Animation at1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_up);
        stickerPanel.startAnimation(at1);
      }
    } else if (v.getId() == R.id.imd_donesf) {
      stickerPanel.setVisibility(View.GONE);
    } else if (v.getId() == R.id.img_blocks) {
      stage.setDrawing(false);
      if (blocksPanel.getVisibility() == View.VISIBLE) {
        blocksPanel.setVisibility(View.GONE);
      } else {
        textPanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        drawPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        blocksPanel.setVisibility(View.VISIBLE);
        Animation at1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_up);
        blocksPanel.startAnimation(at1);
      }
    } else if (v.getId() == R.id.img_texture) {
      stage.setDrawing(false);
      if (textureView.getVisibility() == View.VISIBLE) {
        textureView.setVisibility(View.GONE);
      } else {
        // The animation starts before the panel is made visible, and the draw panel is hidden
        // last.
        Animation at1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_up);
        textureView.startAnimation(at1);
        textPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
        blocksPanel.setVisibility(View.GONE);
        textureView.setVisibility(View.VISIBLE);
        drawPanel.setVisibility(View.GONE);
      }
    } else if (v.getId() == R.id.img_done_textures) {
      textureView.setVisibility(View.GONE);
    } else if (v.getId() == R.id.img_text) {
      stage.setDrawing(false);
      if (textPanel.getVisibility() == View.VISIBLE) {
        textPanel.setVisibility(View.GONE);
      } else {
        fontPanel.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        blocksPanel.setVisibility(View.GONE);
        drawPanel.setVisibility(View.GONE);
        textPanel.setVisibility(View.VISIBLE);
        Animation at1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_up);
        textPanel.startAnimation(at1);
      }
    } else if (v.getId() == R.id.lin_undo) {
      // Undo and redo turn drawing back on before acting on the strokes.
      stage.setDrawing(true);
      stage.undo();

    } else if (v.getId() == R.id.lin_redo) {
      stage.setDrawing(true);
      stage.redo();

    } else if (v.getId() == R.id.lin_dones) {
      stage.setDrawing(false);
      if (drawPanel.isShown()) {
        drawPanel.setVisibility(View.GONE);
      }

    } else if (v.getId() == R.id.lin_brushsize) {
      stage.setDrawing(true);
      if (strokeSeekBar.isShown()) {
        // INVISIBLE keeps the seek bar's space in the layout, so the row does not shift when it is
        // toggled.
        strokeSeekBar.setVisibility(View.INVISIBLE);
      } else {
        strokeSeekBar.setVisibility(View.VISIBLE);
      }
    } else if (v.getId() == R.id.lin_color) {
      stage.setDrawing(true);
      // false routes the picker to "color_1", the brush color.
      isSecondColor = false;
      openColorPicker();
    } else if (v.getId() == R.id.img_donesd) {
      // The text is added first, then the text panel leaves with the anim_gh animation and the
      // font panel opens.
      addTextSticker();
      textPanel.setVisibility(View.INVISIBLE);
      Animation at1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_gh);
      textPanel.startAnimation(at1);
      fontPanel.setVisibility(View.VISIBLE);
    } else if (v.getId() == R.id.img_colorsd) {
      stage.setDrawing(false);
      // true routes the picker to "color_2", the text color.
      isSecondColor = true;
      openColorPicker();
    } else if (v.getId() == R.id.img_done_font) {
      fontPanel.setVisibility(View.GONE);
    } else if (v.getId() == R.id.img_save) {
      try {
        // photoCount starts at 1, and saving is allowed only while it is greater than the stage's
        // block count; otherwise the user is asked to add photos.
        if (photoCount > stage.getBlockCount()) {
          if (renderStage() != null) {
            saveBitmapAsync(renderStage());
          } else {
            Toast.makeText(PhotoCollageActivity.this,
                    "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG)
                    .show();
          }
        } else {
          Toast.makeText(PhotoCollageActivity.this,
                  "Please Add photo and create collage !!!", Toast.LENGTH_LONG)
                  .show();
        }

      } catch (Exception e) {

      }
    }
  }


  /**
   * Does the same as the back key: it closes the topmost panel or leaves.
   */
  public void onClickBack(View v) {
    hidePanels();
  }
  /**
   * Set to this in onCreate, before populateFontList reads it.
   */
  Context activityContext;
  Bitmap sourceBitmap;
  /**
   * Labels for the font rows, paired by index with fontAssetPaths.
   */
  private String[] fontLabels = new String[]{"Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc"};
  String[] fontAssetPaths = {"fonts/Font2.ttf", "fonts/Font3.otf", "fonts/Font1.TTF", "fonts/Font4.otf", "fonts/font5.ttf", "fonts/Font6.otf", "fonts/Font7.TTF", "fonts/Font8.ttf"};
  /**
   * Passed to TextItem as the font path; it is null until something assigns it.
   */
  String fontPath;
  private ArrayList<Object> items = new ArrayList<Object>();
  /**
   * The photo last chosen in onItemSelected.
   */
  StickerView selectedItem;
  InterstitialAd interstitialAd;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.abc4);

    AppConfig.adsEnabled = true;
    // The interstitial is created and starts loading at once, so showInterstitial can usually show
    // it without waiting.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
    interstitialAd.setAdListener(new EditorAdClosedListener(this));
    loadInterstitial();

    try {
      // The banner is requested only when a network is available, and any exception is swallowed
      // so setup goes on.
      if (AppConfig.isNetworkAvailable(getApplicationContext())) {
        bannerAd = (AdView) findViewById(R.id.mainLayout1);
        bannerAd.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .tagForChildDirectedTreatment(true)
            .build();
        bannerAd.loadAd(adRequest);
      }
    } catch (Exception ignore) {
    }
    activityContext = this;
    this.frameLayouts = new FrameData();

    // Ensure directories
    workDir = new File(AppConfig.effectsDir);
    if (!workDir.exists()) {
      workDir.mkdirs();
    }

    File cacheDir = new File(AppConfig.cacheDir);
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }

    blocksPanel = findViewById(R.id.img_style);
    // 0 means no frame was passed in.
    frameId = 0;

    final Bundle extras = getIntent().getExtras();
    // type is read only when a "frame" extra is present; otherwise sourceType stays 0.
    if (extras != null && extras.containsKey("frame")) {
      sourceType = extras.getInt("type");
      this.frameId = extras.getInt("frame");
    }

    stage = (CollageStageView) findViewById(R.id.main_stage);
    // Listeners are registered before any touch can reach the stage.
    stage.setItemSelectListener(this);
    stage.setAddPhotoListener(this);
    // Brush color default from prefs
    final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
    // The brush starts with the stored "color_1" value.
    int c = settings.getInt("color_1", -845543);
    stage.setBrushColor(c);


    strokeSeekBar = (SeekBar) findViewById(R.id.seek_stroke);
    // Brush width ranges from 0 to 50 and starts at 10.
    strokeSeekBar.setMax(50);
    strokeSeekBar.setProgress(10);
    strokeSeekBar.setOnSeekBarChangeListener(new BrushWidthSeekListener(this));
    textureView  = findViewById(R.id.include_texture);
    stickerPanel = findViewById(R.id.include_sticker);
    fontPanel = (LinearLayout) findViewById(R.id.linear_texture);

    textureList = (LinearLayout) findViewById(R.id.lin_testureesd1);
    fontList = (LinearLayout) findViewById(R.id.lin_textsdf);
    populateTextureList();
    populateFontList();
    setupFramePicker();

    textureView.setVisibility(View.GONE);

    drawPanel = findViewById(R.id.include_draw);

    this.stageSize = getDisplaySize(((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay());
    // The placeholder is loaded without density scaling.
    Bitmap bg = loadBitmap(R.drawable.add_bitmap, false);

    // The frame bitmap is loaded and set only when a frame id came in the intent.
    if (frameId != 0) {
      this.frameBitmap = loadBitmap(frameId, true);
      stage.setFrameBitmap(frameBitmap);
      stage.invalidate();
    }
    textInput = (EditText) findViewById(R.id.text_et);
    attachTextWatchers();
    items.clear();
    textPanel = (LinearLayout) findViewById(R.id.include_text);
    textPanel.setVisibility(View.INVISIBLE);
    // setupFrame receives the frame id, which may be 0, the placeholder and the display size.
    stage.setupFrame(frameId, bg, stageSize);
    // density is stored here and used later by addTextSticker for the text size.
    this.density = getResources().getDisplayMetrics().density;
    // randomPick returns the array element itself, a texture resource id; it throws if
    // TEXTURE_IDS is empty.
    textureId = randomPick(FrameData.TEXTURE_IDS);
    // The overlay masks with the stage bitmap, so it is built only after setupFrame.
    stage.setBackground(buildTextureOverlay(textureId));
    stage.invalidate();

    LinearLayout listContainer = (LinearLayout) findViewById(R.id.lin_frame);
    // Fills the frame strip with frames of the given sourceType, with this activity as the
    // listener.
    ThumbnailBuilder.populateByType(this, listContainer, this, sourceType);
  }

  @Override
  protected void onDestroy() {


    try {
      // Deletes the temp folder under external storage at dcim/<appTitle>/temp; any failure is
      // ignored.
      FileCleaner.clean(Environment
              .getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle + "/temp");

    } catch (Exception e) {

    }

    if (bannerAd != null) {
      bannerAd.destroy();
    }


    super.onDestroy();
  }

  @Override
  public void onPause() {
    // The banner is paused before the superclass call and resumed after it in onResume.
    if (bannerAd != null) {
      bannerAd.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (bannerAd != null) {
      bannerAd.resume();
    }
  }


}
