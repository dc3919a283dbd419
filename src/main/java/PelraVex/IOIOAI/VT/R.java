package PelraVex.IOIOAI.VT;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        /** Used as the default style for the Circle Page Indicator.
         @attr description
         */
        public static final int vpiCirclePageIndicatorStyle=0x7f010000;
        /** Used as the default style for the Title Page Indicator.
         @attr description
         */
        public static final int vpiTitlePageIndicatorStyle=0x7f010001;
        /** Used as the default style for the Tab Page Indicator.
         @attr description
         */
        public static final int vpiTabPageIndicatorStyle=0x7f010002;
        /** Used as the default style for the Tab Page Indicator's text.
         @attr description
         */
        public static final int vpiTabTextStyle=0x7f010003;
        /** Whether or not the indicator should be centered.
         @attr description
         */
        public static final int centered=0x7f010004;
        /** Color of the circle that fills the current item.
         @attr description
         */
        public static final int fillColor=0x7f010005;
        /** Position of the circles in the view. May be 'horizontal', 'vertical'
         <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>horizontal</code></td><td>0</td><td></td></tr>
<tr><td><code>vertical</code></td><td>1</td><td></td></tr>
</table>

         @attr description
         */
        public static final int orientation=0x7f010006;
        /** Radius of the circles.
         @attr description
         */
        public static final int radius=0x7f010007;
        /** Whether the view is in fly-wheel mode or not.
         @attr description
         */
        public static final int snap=0x7f010008;
        /** Color of the circle that strokes the current item.
         @attr description
         */
        public static final int strokeColor=0x7f010009;
        /** Width of the stroke used to draw the circles.
         @attr description
         */
        public static final int strokeWidth=0x7f01000a;
        /** Top/bottom padding for the title text.
         <p>This is a dimension value.
         @attr description
         */
        public static final int clipPadding=0x7f01000b;
        /** The color of the footer line and indicator.
         @attr description
         */
        public static final int footerColor=0x7f01000c;
        /** The height in pixels of the footer line.
         <p>This is a dimension value.
         @attr description
         */
        public static final int footerLineHeight=0x7f01000d;
        /** Display mode for the footer indicator.
         <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>triangle</code></td><td>1</td><td></td></tr>
<tr><td><code>underline</code></td><td>2</td><td></td></tr>
</table>

         @attr description
         */
        public static final int footerIndicatorStyle=0x7f01000e;
        /** The height in pixels of the footer indicator.
         <p>This is a dimension value.
         @attr description
         */
        public static final int footerIndicatorHeight=0x7f01000f;
        /** Padding between the footer indicator and the footer line when display mode is underline.
         <p>This is a dimension value.
         @attr description
         */
        public static final int footerIndicatorUnderlinePadding=0x7f010010;
        /** Left/right padding for the whole footer.
         <p>This is a dimension value.
         @attr description
         */
        public static final int footerPadding=0x7f010011;
        /** Color of the currently selected title.
         @attr description
         */
        public static final int selectedColor=0x7f010012;
        /** Whether to make the current title selected
         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".
         @attr description
         */
        public static final int selectedBold=0x7f010013;
        /** Color of the unselected titles.
         @attr description
         */
        public static final int textColor=0x7f010014;
        /** Size of the default text used for titles.
         <p>This is a dimension value.
         @attr description
         */
        public static final int textSize=0x7f010015;
        /** Top/bottom padding for the title text.
         <p>This is a dimension value.
         @attr description
         */
        public static final int titlePadding=0x7f010016;
        /** Top margin to use for titles.
         <p>This is a dimension value.
         @attr description
         */
        public static final int topPadding=0x7f010017;
    }
    public static final class bool {
        /** Default CirclePageIndicator centered attribute.
         */
        public static final int default_circle_indicator_centered=0x7f070000;
        /** Default CirclePageIndicator snap attribute.
         */
        public static final int default_circle_indicator_snap=0x7f070001;
        /** Default TitlePageIndicator line selection bold attribute.
         */
        public static final int default_title_indicator_selected_bold=0x7f070002;
    }
    public static final class color {
        public static final int vpi__background_holo_dark=0x7f060000;
        public static final int vpi__background_holo_light=0x7f060001;
        public static final int vpi__bright_foreground_holo_dark=0x7f060002;
        public static final int vpi__bright_foreground_holo_light=0x7f060003;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f060004;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f060005;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f060006;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f060007;
        /** Default fill color for CirclePageIndicator
         */
        public static final int default_circle_indicator_fill_color=0x7f060008;
        /** Default stroke color for CirclePageIndicator
         */
        public static final int default_circle_indicator_stroke_color=0x7f060009;
        /** Default color of the footer line and indicator.
         */
        public static final int default_title_indicator_footer_color=0x7f06000a;
        /** Default color of selected items.
         */
        public static final int default_title_indicator_selected_color=0x7f06000b;
        /** Default color of text.
         */
        public static final int default_title_indicator_text_color=0x7f06000c;
        /** Default text color for dark theme
         */
        public static final int vpi__dark_theme=0x7f06000d;
        /** Default text color for light theme
         */
        public static final int vpi__light_theme=0x7f06000e;
    }
    public static final class dimen {
        /** Default radius of the radius of circles used in CirclePageIndicator
         */
        public static final int default_circle_indicator_radius=0x7f090000;
        /** Default width of the stroke used to draw the circles.
         */
        public static final int default_circle_indicator_stroke_width=0x7f090001;
        /** Default padding around all of the titles.
         */
        public static final int default_title_indicator_clip_padding=0x7f090002;
        /** Default height of the footer indicator.
         */
        public static final int default_title_indicator_footer_indicator_height=0x7f090004;
        /** Default padding between the footer line and the footer indicator when that style is selected.
         */
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f090005;
        /** Default height of the footer line.
         */
        public static final int default_title_indicator_footer_line_height=0x7f090003;
        /** Default left/right padding of the footer.
         */
        public static final int default_title_indicator_footer_padding=0x7f090006;
        /** Default font size of the titles.
         */
        public static final int default_title_indicator_text_size=0x7f090007;
        /** Default padding around the text of a single item.
         */
        public static final int default_title_indicator_title_padding=0x7f090008;
        /** Default top padding of the titles.
         */
        public static final int default_title_indicator_top_padding=0x7f090009;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int vpi__tab_indicator=0x7f020001;
        public static final int vpi__tab_selected_focused_holo=0x7f020002;
        public static final int vpi__tab_selected_holo=0x7f020003;
        public static final int vpi__tab_selected_pressed_holo=0x7f020004;
        public static final int vpi__tab_unselected_focused_holo=0x7f020005;
        public static final int vpi__tab_unselected_holo=0x7f020006;
        public static final int vpi__tab_unselected_pressed_holo=0x7f020007;
    }
    public static final class id {
        public static final int horizontal=0x7f050000;
        public static final int vertical=0x7f050001;
        public static final int none=0x7f050002;
        public static final int triangle=0x7f050003;
        public static final int underline=0x7f050004;
        public static final int statusLayout=0x7f050005;
        public static final int statusText=0x7f050006;
        public static final int progressBar=0x7f050007;
        public static final int indicator=0x7f050008;
        public static final int viewpager=0x7f050009;
    }
    public static final class integer {
        /** Default orientation of the CirclePageIndicator
         0 = Horizontal
         1 = Vertical
         */
        public static final int default_circle_indicator_orientation=0x7f080000;
        /** Default style for TitlePageIndicator
         */
        public static final int default_title_indicator_footer_indicator_style=0x7f080001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int vpi__tab=0x7f030001;
    }
    public static final class menu {
        public static final int mainmenu=0x7f0c0000;
    }
    public static final class string {
        public static final int app_name=0x7f0b0000;
    }
    public static final class style {
        /** Theme
         */
        public static final int Theme_PageIndicatorDefaults=0x7f0a0000;
        /** Base style that all others extend.
         */
        public static final int Widget=0x7f0a0001;
        /** Default style for CirclePageIndicator
         */
        public static final int Widget_CirclePageIndicator=0x7f0a0002;
        /** Default style for TabPageIndicator
         */
        public static final int Widget_TabPageIndicator=0x7f0a0004;
        /** Default style for TabPageIndicator's Text
         */
        public static final int Widget_TabPageIndicator_Text=0x7f0a0005;
        /** Default style for TitlePageIndicator
         */
        public static final int Widget_TitlePageIndicator=0x7f0a0003;
        /** Text appearance for tabs
         */
        public static final int TextAppearance_TabPageIndicator=0x7f0a0006;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
    public static final class styleable {
        /** Attributes that can be used with a CirclePageIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #CirclePageIndicator_centered IOIORobotics.android:centered}</code></td><td> Whether or not the indicator should be centered.</td></tr>
         <tr><td><code>{@link #CirclePageIndicator_fillColor IOIORobotics.android:fillColor}</code></td><td> Color of the circle that fills the current item.</td></tr>
         <tr><td><code>{@link #CirclePageIndicator_orientation IOIORobotics.android:orientation}</code></td><td> Position of the circles in the view.</td></tr>
         <tr><td><code>{@link #CirclePageIndicator_radius IOIORobotics.android:radius}</code></td><td> Radius of the circles.</td></tr>
         <tr><td><code>{@link #CirclePageIndicator_snap IOIORobotics.android:snap}</code></td><td> Whether the view is in fly-wheel mode or not.</td></tr>
         <tr><td><code>{@link #CirclePageIndicator_strokeColor IOIORobotics.android:strokeColor}</code></td><td> Color of the circle that strokes the current item.</td></tr>
         <tr><td><code>{@link #CirclePageIndicator_strokeWidth IOIORobotics.android:strokeWidth}</code></td><td> Width of the stroke used to draw the circles.</td></tr>
         </table>
         @see #CirclePageIndicator_centered
         @see #CirclePageIndicator_fillColor
         @see #CirclePageIndicator_orientation
         @see #CirclePageIndicator_radius
         @see #CirclePageIndicator_snap
         @see #CirclePageIndicator_strokeColor
         @see #CirclePageIndicator_strokeWidth
         */
        public static final int[] CirclePageIndicator = {
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#centered}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          <p>Whether or not the indicator should be centered.
          @attr name IOIORobotics.android:centered
        */
        public static final int CirclePageIndicator_centered = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#fillColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          <p>Color of the circle that fills the current item.
          @attr name IOIORobotics.android:fillColor
        */
        public static final int CirclePageIndicator_fillColor = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#orientation}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          <p>Position of the circles in the view.
          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>horizontal</code></td><td>0</td><td></td></tr>
          <tr><td><code>vertical</code></td><td>1</td><td></td></tr>
          </table>
          @attr name IOIORobotics.android:orientation
        */
        public static final int CirclePageIndicator_orientation = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#radius}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          <p>Radius of the circles.
          @attr name IOIORobotics.android:radius
        */
        public static final int CirclePageIndicator_radius = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#snap}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          <p>Whether the view is in fly-wheel mode or not.
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".
          @attr name IOIORobotics.android:snap
        */
        public static final int CirclePageIndicator_snap = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#strokeColor}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          <p>Color of the circle that strokes the current item.
          @attr name IOIORobotics.android:strokeColor
        */
        public static final int CirclePageIndicator_strokeColor = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#strokeWidth}
          attribute's value can be found in the {@link #CirclePageIndicator} array.
          <p>Width of the stroke used to draw the circles.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:strokeWidth
        */
        public static final int CirclePageIndicator_strokeWidth = 6;
        /** Attributes that can be used with a TitlePageIndicator.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #TitlePageIndicator_clipPadding IOIORobotics.android:clipPadding}</code></td><td> Top/bottom padding for the title text.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerColor IOIORobotics.android:footerColor}</code></td><td> The color of the footer line and indicator.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerIndicatorHeight IOIORobotics.android:footerIndicatorHeight}</code></td><td> The height in pixels of the footer indicator.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerIndicatorStyle IOIORobotics.android:footerIndicatorStyle}</code></td><td> Display mode for the footer indicator.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerIndicatorUnderlinePadding IOIORobotics.android:footerIndicatorUnderlinePadding}</code></td><td> Padding between the footer indicator and the footer line when display mode is
         underline.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerLineHeight IOIORobotics.android:footerLineHeight}</code></td><td> The height in pixels of the footer line.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_footerPadding IOIORobotics.android:footerPadding}</code></td><td> Left/right padding for the whole footer.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_selectedBold IOIORobotics.android:selectedBold}</code></td><td> Whether to make the current title selected
         <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_selectedColor IOIORobotics.android:selectedColor}</code></td><td> Color of the currently selected title.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_textColor IOIORobotics.android:textColor}</code></td><td> Color of the unselected titles.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_textSize IOIORobotics.android:textSize}</code></td><td> Size of the default text used for titles.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_titlePadding IOIORobotics.android:titlePadding}</code></td><td> Top/bottom padding for the title text.</td></tr>
         <tr><td><code>{@link #TitlePageIndicator_topPadding IOIORobotics.android:topPadding}</code></td><td> Top margin to use for titles.</td></tr>
         </table>
         @see #TitlePageIndicator_clipPadding
         @see #TitlePageIndicator_footerColor
         @see #TitlePageIndicator_footerIndicatorHeight
         @see #TitlePageIndicator_footerIndicatorStyle
         @see #TitlePageIndicator_footerIndicatorUnderlinePadding
         @see #TitlePageIndicator_footerLineHeight
         @see #TitlePageIndicator_footerPadding
         @see #TitlePageIndicator_selectedBold
         @see #TitlePageIndicator_selectedColor
         @see #TitlePageIndicator_textColor
         @see #TitlePageIndicator_textSize
         @see #TitlePageIndicator_titlePadding
         @see #TitlePageIndicator_topPadding
         */
        public static final int[] TitlePageIndicator = {
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#clipPadding}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Top/bottom padding for the title text.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:clipPadding
        */
        public static final int TitlePageIndicator_clipPadding = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerColor}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>The color of the footer line and indicator.
          @attr name IOIORobotics.android:footerColor
        */
        public static final int TitlePageIndicator_footerColor = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerIndicatorHeight}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>The height in pixels of the footer indicator.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:footerIndicatorHeight
        */
        public static final int TitlePageIndicator_footerIndicatorHeight = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerIndicatorStyle}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Display mode for the footer indicator.
          <p>Must be one of the following constant values.</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>none</code></td><td>0</td><td></td></tr>
          <tr><td><code>triangle</code></td><td>1</td><td></td></tr>
          <tr><td><code>underline</code></td><td>2</td><td></td></tr>
          </table>
          @attr name IOIORobotics.android:footerIndicatorStyle
        */
        public static final int TitlePageIndicator_footerIndicatorStyle = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerIndicatorUnderlinePadding}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Padding between the footer indicator and the footer line when display mode is underline.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:footerIndicatorUnderlinePadding
        */
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerLineHeight}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>The height in pixels of the footer line.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:footerLineHeight
        */
        public static final int TitlePageIndicator_footerLineHeight = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#footerPadding}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Left/right padding for the whole footer.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:footerPadding
        */
        public static final int TitlePageIndicator_footerPadding = 6;
        /**
          <p>This symbol is the offset where the {@link R.attr#selectedBold}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Whether to make the current title selected
          <p>May be a boolean value, such as "<code>true</code>" or
         "<code>false</code>".
          @attr name IOIORobotics.android:selectedBold
        */
        public static final int TitlePageIndicator_selectedBold = 8;
        /**
          <p>This symbol is the offset where the {@link R.attr#selectedColor}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Color of the currently selected title.
          @attr name IOIORobotics.android:selectedColor
        */
        public static final int TitlePageIndicator_selectedColor = 7;
        /**
          <p>This symbol is the offset where the {@link R.attr#textColor}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Color of the unselected titles.
          @attr name IOIORobotics.android:textColor
        */
        public static final int TitlePageIndicator_textColor = 9;
        /**
          <p>This symbol is the offset where the {@link R.attr#textSize}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Size of the default text used for titles.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:textSize
        */
        public static final int TitlePageIndicator_textSize = 10;
        /**
          <p>This symbol is the offset where the {@link R.attr#titlePadding}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Top/bottom padding for the title text.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:titlePadding
        */
        public static final int TitlePageIndicator_titlePadding = 11;
        /**
          <p>This symbol is the offset where the {@link R.attr#topPadding}
          attribute's value can be found in the {@link #TitlePageIndicator} array.
          <p>Top margin to use for titles.
          <p>This is a dimension value.
          @attr name IOIORobotics.android:topPadding
        */
        public static final int TitlePageIndicator_topPadding = 12;
        /** Attributes that can be referenced to style Page Indicators.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle IOIORobotics.android:vpiCirclePageIndicatorStyle}</code></td><td> Used as the default style for the Circle Page Indicator.</td></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle IOIORobotics.android:vpiTabPageIndicatorStyle}</code></td><td> Used as the default style for the Tab Page Indicator.</td></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiTabTextStyle IOIORobotics.android:vpiTabTextStyle}</code></td><td> Used as the default style for the Tab Page Indicator's text.</td></tr>
         <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle IOIORobotics.android:vpiTitlePageIndicatorStyle}</code></td><td> Used as the default style for the Title Page Indicator.</td></tr>
         </table>
         @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
         @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
         @see #ViewPagerIndicator_vpiTabTextStyle
         @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#vpiCirclePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          <p>Used as the default style for the Circle Page Indicator.
          @attr name IOIORobotics.android:vpiCirclePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#vpiTitlePageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          <p>Used as the default style for the Title Page Indicator.
          @attr name IOIORobotics.android:vpiTitlePageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#vpiTabPageIndicatorStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          <p>Used as the default style for the Tab Page Indicator.
          @attr name IOIORobotics.android:vpiTabPageIndicatorStyle
        */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#vpiTabTextStyle}
          attribute's value can be found in the {@link #ViewPagerIndicator} array.
          <p>Used as the default style for the Tab Page Indicator's text.
          @attr name IOIORobotics.android:vpiTabTextStyle
        */
        public static final int ViewPagerIndicator_vpiTabTextStyle = 3;
    }
}
