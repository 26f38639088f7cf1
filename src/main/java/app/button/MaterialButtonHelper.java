/*
 * Builds and keeps up a layered background for a MaterialButton: a tinted background shape with
 * the real stroke, a transparent shape that only draws an outline, and a ripple, all inset by the
 * four inset fields. On API 21 and newer the result is a RippleDrawable around an InsetDrawable of
 * a two-layer stack. Older APIs get an InsetDrawable around a three-layer stack whose top layer is
 * a compat ripple. The getters find layers again by fixed indices in layerDrawable, so they return
 * null until createBackground has run. setShapeAppearance and setInsets either rebuild the whole
 * background or change the existing layers.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.color.MaterialColors;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import son.tung.mtp.imissyouquotes.R;

import androidx.core.view.ViewCompat;

public class MaterialButtonHelper {
	public final MaterialButton materialButton;
	public int elevation;
	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	public ShapeAppearanceModel shapeAppearance;
	public int cornerRadius;
	public int strokeWidth;
	public ColorStateList strokeColor;
	public ColorStateList rippleColor;
	public ColorStateList backgroundTintList;
	public PorterDuff.Mode backgroundTintMode;
	/**
	 * Controls the outline color of the stroke-only layer, in both createBackground and
	 * updateStroke.
	 */
	public boolean checkable = false;
	public boolean pressed;
	public boolean checked = false;
	/**
	 * The ripple's mask shape on API 21 and newer; below that, the compat ripple that is drawn as
	 * the top layer.
	 */
	public Drawable rippleMask;
	/**
	 * On API 21 and newer this holds the RippleDrawable itself; below that, the inner stack.
	 * getLayerDrawable and getShapeDrawable depend on this split.
	 */
	public LayerDrawable layerDrawable;
	/**
	 * When set, setShapeAppearance and setInsets do not rebuild the background; setInsets still
	 * shifts the padding.
	 */
	public boolean skipBackgroundUpdate = false;

	public static final boolean SDK_LOLLIPOP_OR_NEWER;
	public static final boolean SDK_LOLLIPOP_ONLY;

	static {
		SDK_LOLLIPOP_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		// True only on API 21 and 22. On these versions setShapeAppearance rebuilds the whole
		// background instead of changing the existing layers.
		SDK_LOLLIPOP_ONLY = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
	}

	public void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
		this.shapeAppearance = shapeAppearanceModel;
		// The padding is saved before the rebuild and restored after it, so the padding is the
		// same once setBackground has replaced the drawable.
		if (SDK_LOLLIPOP_ONLY && !skipBackgroundUpdate) {
			int paddingStart = ViewCompat.getPaddingStart(materialButton);
			int paddingTop = this.materialButton.getPaddingTop();
			int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
			int paddingBottom = this.materialButton.getPaddingBottom();
			this.createBackground();
			ViewCompat.setPaddingRelative(materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
		} else {
			// Each layer that is already built gets the new model. A getter that returns null is
			// skipped, so nothing happens before the first createBackground.
			if (this.getBackgroundDrawable() != null) {
				this.getBackgroundDrawable().setShapeAppearanceModel(shapeAppearanceModel);
			}
			if (this.getStrokeDrawable() != null) {
				this.getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
			}
			if (this.getShapeDrawable() != null) {
				this.getShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
			}
		}
	}

	/**
	 * Updates the background drawable using the current color and dimension attributes directly.
	 */
	public void createBackground() {
		// background
		MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearance);
		// Lets the shape draw the theme's elevation overlay; the elevation value itself is set at
		// the end of this method.
		background.initializeElevationOverlay(this.materialButton.getContext());
		DrawableCompat.setTintList(background, backgroundTintList);

		if (backgroundTintMode != null) {
			DrawableCompat.setTintMode(background, backgroundTintMode);
		}
		// The background layer carries the visible stroke, in the width and color from the fields.
		background.setStroke(strokeWidth, strokeColor);
		//end background


		//stroke
		MaterialShapeDrawable stroke = new MaterialShapeDrawable(this.shapeAppearance);
		// The fill is transparent, so this layer only shows its outline. The outline is
		// colorSurface when checkable and transparent otherwise.
		stroke.setTint(Color.TRANSPARENT);
		if (checkable)
			stroke.setStroke(strokeWidth, MaterialColors.getColor(this.materialButton, R.attr.colorSurface));
		else
			stroke.setStroke(strokeWidth, Color.TRANSPARENT);

		//ripple
		Drawable ripple;
		if (SDK_LOLLIPOP_OR_NEWER) {
			// The mask only marks the area the ripple may draw in, so it is filled white.
			this.rippleMask = new MaterialShapeDrawable(this.shapeAppearance);
			DrawableCompat.setTint(this.rippleMask, Color.WHITE);
			// The content order {stroke, background} is what getLayerDrawable relies on: index 0
			// is the stroke and index 1 is the background.
			ripple = new RippleDrawable(
					RippleUtils.sanitizeRippleDrawableColor(this.rippleColor),
					new InsetDrawable(
						new LayerDrawable(
								new Drawable[]{stroke,background}
						),
						insetLeft, insetTop, insetRight, insetBottom
					),
					rippleMask
			);
			// RippleDrawable extends LayerDrawable, so this cast holds. Its layer 0 is the inset
			// content and its other layer is the mask.
			this.layerDrawable = (LayerDrawable) ripple;
		} else {
			this.rippleMask = new RippleDrawableCompat(this.shapeAppearance);
			DrawableCompat.setTintList(this.rippleMask, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
			// Below API 21 the compat ripple is drawn as a third layer on top, which is why
			// getShapeDrawable looks at index 2 when there are more than two layers.
			LayerDrawable layerDrawable = new LayerDrawable(
					new Drawable[]{stroke, background, rippleMask}
			);
			this.layerDrawable = layerDrawable;
			ripple = new InsetDrawable(
					layerDrawable,
					insetLeft, insetTop, insetRight, insetBottom
			);
		}
		this.materialButton.setBackground(ripple);

		// Elevation is applied after setBackground, because the getter reads the newly
		// installed layers.
		MaterialShapeDrawable backgroundDrawable = this.getBackgroundDrawable();
		if (backgroundDrawable != null) {
			backgroundDrawable.setElevation(elevation);
		}
	}

	/**
	 * The constructor does not build a background; createBackground must be called before any
	 * getter returns a drawable.
	 */
	public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel){
		this.materialButton = button;
		this.shapeAppearance = shapeAppearanceModel;
	}

	public Shapeable getShapeDrawable() {
		if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1) {
			Drawable maskDrawable;
			// The three-layer stack built below API 21 has its ripple at index 2. Otherwise index
			// 1 is taken, which is the mask layer of the ripple.
			if (this.layerDrawable.getNumberOfLayers() > 2) {
				maskDrawable = this.layerDrawable.getDrawable(2);
			} else {
				maskDrawable = this.layerDrawable.getDrawable(1);
			}
			return (Shapeable)maskDrawable;
		} else {
			return null;
		}
	}

	/**
	 * Returns the [MaterialShapeDrawable] that backs the Button.
	 */
	public MaterialShapeDrawable getBackgroundDrawable() {
		return this.getLayerDrawable(false);
	}

	public MaterialShapeDrawable getLayerDrawable(boolean isStroke) {
		if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0) {
			LayerDrawable layerDrawable;
			// On API 21 and newer the stack sits inside the InsetDrawable at ripple layer 0, so
			// two unwrapping steps are needed. Below that, layerDrawable is the stack itself.
			if (SDK_LOLLIPOP_OR_NEWER) {
				InsetDrawable materialButtonBackgroundDrawable = (InsetDrawable)
						this.layerDrawable.getDrawable(0);
				layerDrawable = (LayerDrawable) materialButtonBackgroundDrawable.getDrawable();
			} else {
				layerDrawable = this.layerDrawable;
			}

			Drawable layer = !isStroke ? layerDrawable.getDrawable(1) : layerDrawable.getDrawable(0);
			return (MaterialShapeDrawable) layer;
		} else {
			return null;
		}
	}

	/**
	 * Returns the stroke drawable.
	 */
	public MaterialShapeDrawable getStrokeDrawable() {
		return this.getLayerDrawable(true);
	}

	public void setInsets(int top, int bottom) {
		int paddingStart = ViewCompat.getPaddingStart(materialButton);
		int paddingTop = this.materialButton.getPaddingTop();
		int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
		int paddingBottom = this.materialButton.getPaddingBottom();

		int oldTop = this.insetTop;
		int oldBottom = this.insetBottom;
		// Only the top and bottom insets change here; the left and right insets keep their values.
		this.insetBottom = bottom;
		this.insetTop = top;
		if (!this.skipBackgroundUpdate) {
			this.createBackground();
		}
		// The padding moves by the change in inset. For example, top padding 10 with the inset
		// going from 4 to 6 gives 10 + 6 - 4 = 12.
		ViewCompat.setPaddingRelative(materialButton, paddingStart, paddingTop + top - oldTop, paddingEnd,
				paddingBottom + bottom - oldBottom);
	}


	public void updateStroke() {
		MaterialShapeDrawable backgroundDrawable = this.getBackgroundDrawable();
		MaterialShapeDrawable strokeDrawable = this.getStrokeDrawable();
		// Nothing is changed until a background exists. The stroke layer follows the same
		// checkable rule as createBackground.
		if (backgroundDrawable != null) {
			backgroundDrawable.setStroke(strokeWidth, strokeColor);
			if (strokeDrawable != null) {
				if (checkable)
					strokeDrawable.setStroke(strokeWidth, MaterialColors.getColor(this.materialButton, R.attr.colorSurface));
				else
					strokeDrawable.setStroke(strokeWidth, Color.TRANSPARENT);
			}
		}

	}
}
