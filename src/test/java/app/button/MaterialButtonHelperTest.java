/*
 * Robolectric tests of MaterialButtonHelper, run on a MaterialButton themed with AppTheme and a
 * helper built with 4-unit corners. They check the drawable tree that createBackground installs as
 * the button's background, that setShapeAppearance reaches all three shape layers, how setInsets
 * moves padding, and how updateStroke colours the two stroke layers. JUnit builds a new instance
 * for each test, so every test gets its own button and helper.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import son.tung.mtp.imissyouquotes.R;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    /**
     * colorSurface, which is checked in the stroke test, is resolved through this AppTheme
     * wrapper.
     */
    private final MaterialButton button = new MaterialButton(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final MaterialButtonHelper helper = new MaterialButtonHelper(button,
            ShapeAppearanceModel.builder().setAllCornerSizes(4f).build());

    @Test
    public void createBackgroundInstallsTheInsetRippleOverStrokeAndBackground() {
        // Nothing is built before createBackground, so all three getters start null. The inset and
        // ripple fields must be set before that call to appear in the tree.
        assertNull(helper.getBackgroundDrawable());
        assertNull(helper.getStrokeDrawable());
        assertNull(helper.getShapeDrawable());
        helper.insetLeft = 3;
        helper.insetTop = 5;
        helper.rippleColor = ColorStateList.valueOf(Color.RED);
        // Expected tree: a RippleDrawable whose layer 0 is an InsetDrawable padded (3, 5, 0, 0),
        // where right and bottom are the unset fields. That inset wraps a LayerDrawable of stroke
        // then background, and the ripple's layer 1 is the shape drawable.
        helper.createBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        // layerDrawable is the very object the button uses as its background.
        assertSame(helper.layerDrawable, ripple);
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        inset.getPadding(insets);
        assertEquals(new Rect(3, 5, 0, 0), insets);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        assertSame(layers.getDrawable(0), helper.getStrokeDrawable());
        assertSame(layers.getDrawable(1), helper.getBackgroundDrawable());
        assertSame(ripple.getDrawable(1), helper.getShapeDrawable());
    }

    @Test
    public void setShapeAppearanceGivesTheModelToAllThreeLayers() {
        // Built first, so the three layers exist to receive the new model.
        helper.createBackground();
        ShapeAppearanceModel round = ShapeAppearanceModel.builder().setAllCornerSizes(20f).build();
        // 20-unit corners replace the 4-unit ones. assertSame shows each layer holds this exact
        // instance.
        helper.setShapeAppearance(round);
        assertSame(round, helper.getBackgroundDrawable().getShapeAppearanceModel());
        assertSame(round, helper.getStrokeDrawable().getShapeAppearanceModel());
        assertSame(round, helper.getShapeDrawable().getShapeAppearanceModel());
    }

    @Test
    public void setInsetsShiftsTopAndBottomPaddingByTheChange() {
        helper.setInsets(4, 4);
        // Padding is set after the first call, so only the second call's change shows in the
        // result.
        button.setPaddingRelative(7, 10, 8, 11);
        // Worked: top becomes 10 + (6 - 4) = 12 and bottom 11 + (6 - 4) = 13, while start stays 7.
        helper.setInsets(6, 6);
        assertEquals(12, button.getPaddingTop());
        assertEquals(13, button.getPaddingBottom());
        assertEquals(7, button.getPaddingStart());
        Rect insets = new Rect();
        // createBackground is never called in this test, yet layerDrawable is set, so setInsets
        // built the background. Its inset layer now reports 6 at top and bottom.
        helper.layerDrawable.getDrawable(0).getPadding(insets);
        assertEquals(new Rect(0, 6, 0, 6), insets);
    }

    @Test
    public void updateStrokeSetsWidthAndColourAndACheckableOutlineTakesColorSurface() {
        // With no background built, updateStroke does not create one.
        helper.updateStroke();
        assertNull(helper.getBackgroundDrawable());

        helper.createBackground();
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.checkable = true;
        // With checkable on, the background layer gets the 3-wide blue stroke and the stroke layer
        // takes colorSurface from the button's theme.
        helper.updateStroke();
        MaterialShapeDrawable background = helper.getBackgroundDrawable();
        assertEquals(3f, background.getStrokeWidth(), 0f);
        assertEquals(Color.BLUE, background.getStrokeColor().getDefaultColor());
        assertEquals(MaterialColors.getColor(button, R.attr.colorSurface),
                helper.getStrokeDrawable().getStrokeColor().getDefaultColor());

        helper.checkable = false;
        // With checkable off, the stroke layer's colour becomes transparent.
        helper.updateStroke();
        assertEquals(Color.TRANSPARENT, helper.getStrokeDrawable().getStrokeColor().getDefaultColor());
    }
}
