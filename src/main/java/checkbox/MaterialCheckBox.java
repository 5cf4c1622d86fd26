/*
 * Check box that can tint its button with a color list built from theme attributes. The
 * constructor styles the context, applies attribute index 0 through i1.c_2.c when present, and
 * reads the use-theme-colors flag from index 1. The tint list is built on first use and cached,
 * and is applied when the flag is set or on attach.
 */
package checkbox;

import ace.jun.simplecontrol.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.h_2;

import k3.q_2;

import app.util.wq0;

import p6.j_2;

import s6.c_2;

public class MaterialCheckBox extends h_2 {
   public static final int[][] ENABLED_STATES;
   public ColorStateList materialThemeTintList;
   public boolean useMaterialThemeColors;

   static {
      // Four state rows; in a ColorStateList a negative entry means that state must be absent, and
      // the first matching row wins.
      ENABLED_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   }

   public MaterialCheckBox(Context context, AttributeSet attrs) {
      super(b7.a_2.a(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
      Context themedContext = this.getContext();
      TypedArray attributes = j_2.d(themedContext, attrs, wq0.O, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
      // Index 0 is applied only when the attribute is actually set, leaving any default in place
      // otherwise.
      if (attributes.hasValue(0)) {
         i1.c_2.c(this, c_2.a(themedContext, attributes, 0));
      }

      this.useMaterialThemeColors = attributes.getBoolean(1, false);
      // Values are read out before recycle, since the TypedArray must not be used afterwards.
      attributes.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // Built once and stored, so later calls reuse the same list.
      if (this.materialThemeTintList == null) {
         int[][] states = ENABLED_STATES;
         int[] colors = new int[states.length];
         int colorControlActivated = q_2.h(this, R.attr.colorControlActivated);
         int colorSurface = q_2.h(this, R.attr.colorSurface);
         int colorOnSurface = q_2.h(this, R.attr.colorOnSurface);
         // colors[i] pairs with ENABLED_STATES[i]; reordering one array without the other
         // mismatches states and colors.
         colors[0] = q_2.o(colorSurface, colorControlActivated, 1.0F);
         colors[1] = q_2.o(colorSurface, colorOnSurface, 0.54F);
         colors[2] = q_2.o(colorSurface, colorOnSurface, 0.38F);
         colors[3] = q_2.o(colorSurface, colorOnSurface, 0.38F);
         this.materialThemeTintList = new ColorStateList(states, colors);
      }

      return this.materialThemeTintList;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // On attach, the theme list is applied only if the flag is on and i1.c_2.b returns null.
      if (this.useMaterialThemeColors && i1.c_2.b(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         i1.c_2.c(this, this.getMaterialThemeColorsTintList());
      } else {
         // Turning the flag off passes null to i1.c_2.c rather than restoring the attribute value
         // read in the constructor.
         i1.c_2.c(this, (ColorStateList)null);
      }
   }
}
