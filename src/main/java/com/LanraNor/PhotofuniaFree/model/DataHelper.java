/*
 * Holds the app's fixed catalog data as interface constants: named categories, background
 * drawables, border and preset-frame lists with their names, and single-photo layout definitions.
 * Every interface field is implicitly public, static and final. Each array and list is therefore
 * built once, when the interface is first used, and shared by every reader. Final fixes only the
 * reference, so any caller can still change the contents of these arrays and lists. The two lists
 * are filled by double-brace initialization, which creates anonymous ArrayList subclasses.
 */
package com.LanraNor.PhotofuniaFree.model;

import com.LanraNor.PhotofuniaFree.R;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public interface DataHelper {
    /**
     * Twelve categories, each built with 0 for sample1 and the same drawable as both its catRes
     * and its only item, so items[0] gives that drawable for every category.
     */
    Category[] categories = {
            new Category("Candy", R.drawable.frm_color_love2,0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Birthday", R.drawable.frm_color_love2,0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Bird", R.drawable.frm_color_love2,0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Emoji", R.drawable.frm_color_love2, 0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Emotion", R.drawable.frm_color_love2, 0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Feather", R.drawable.frm_color_love2, 0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Love", R.drawable.frm_color_love2, 0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Pop", R.drawable.frm_color_love2, 0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Sparkle", R.drawable.frm_color_love2,0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Text", R.drawable.frm_color_love2, 0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Tree", R.drawable.frm_color_love2, 0,
                    new int[]{R.drawable.frm_color_love2}),
            new Category("Xoxo", R.drawable.frm_color_love2, 0,
                    new int[]{R.drawable.frm_color_love2})

    };

    /**
     * Twenty background drawables numbered 1 through 20 in order. The elements are boxed Integer
     * rather than int, so the array can be passed straight to object-array APIs such as
     * Arrays.asList, which on an int[] would give a one-element list.
     */
    Integer[] bgs = {
            R.drawable.background1,
            R.drawable.background2,
            R.drawable.background3,
            R.drawable.background4,
            R.drawable.background5,
            R.drawable.background6,
            R.drawable.background7,
            R.drawable.background8,
            R.drawable.background9,
            R.drawable.background10,
            R.drawable.background11,
            R.drawable.background12,
            R.drawable.background13,
            R.drawable.background14,
            R.drawable.background15,
            R.drawable.background16,
            R.drawable.background17,
            R.drawable.background18,
            R.drawable.background19,
            R.drawable.background20
    };

    /**
     * Index 0 holds the plain value 0, not a drawable reference; only index 1 names a drawable.
     */
    int[] borders = {
            0,
            R.drawable.frm_color_love2

    };
    /**
     * Seven entries, all the same drawable; preFramesName below has the same length, so the same
     * index is valid in both arrays.
     */
    int[] preFrames = {
            R.drawable.frm_color_love2,
            R.drawable.frm_color_love2,
            R.drawable.frm_color_love2,
            R.drawable.frm_color_love2,
            R.drawable.frm_color_love2,
            R.drawable.frm_color_love2,
            R.drawable.frm_color_love2
    };

    /**
     * Display names in the same positions as the preFrames entries above, for example index 3
     * gives "Ultimate".
     */
    String[] preFramesName = {"Simple", "Classic", "Starter", "Ultimate", "Minimal", "Featured", "Cool"};


    /**
     * Twenty layout definitions, each with exactly one Frame, a null third argument and the same
     * values 1, 480, 800 and 1 in the other fixed places. Only the frame rectangle and the two
     * numeric strings differ between entries.
     */
    ArrayList<LayoutDefinition> layoutDefinitions = new ArrayList<LayoutDefinition>() {{
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            // The six-argument Frame constructor stores isBlur false and a null maskImagePath, and
            // copies width and height into widthPath and heightPath. This rectangle starts at (27,
            // 151) and spans 448 by 441, so its far corner is (475, 592); 475 is the largest right
            // edge in the list.
            add(new Frame(27.0f, 151.0f, 448.0f, 441.0f, false, null));
        }}, null, "2131230849", "2131230904", 480.0f, 800.0f, 1));
        // List positions follow this add order, which is not the numeric order of the string
        // pairs: this second entry's pair is higher than the tenth entry's, so an index, not a
        // string value, picks the entry.
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(78.0f, 66.0f, 334.0f, 466.0f, false, null));
        }}, null, "2131230860", "2131230915", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(90.0f, 176.0f, 305.0f, 438.0f, false, null));
        }}, null, "2131230862", "2131230917", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(12.0f, 83.0f, 460.0f, 225.0f, false, null));
        }}, null, "2131230863", "2131230918", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(53.0f, 286.0f, 240.0f, 340.0f, false, null));
        }}, null, "2131230864", "2131230919", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(68.0f, 70.0f, 353.0f, 569.0f, false, null));
        }}, null, "2131230865", "2131230920", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(161.0f, 153.0f, 251.0f, 519.0f, false, null));
        }}, null, "2131230866", "2131230921", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(28.0f, 153.0f, 440.0f, 488.0f, false, null));
        }}, null, "2131230867", "2131230922", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            // This frame runs from y 67 to 67 + 722 = 789, the lowest bottom edge of any frame in
            // the list.
            add(new Frame(29.0f, 67.0f, 407.0f, 722.0f, false, null));
        }}, null, "2131230868", "2131230923", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(70.0f, 50.0f, 337.0f, 460.0f, false, null));
        }}, null, "2131230850", "2131230905", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(15.0f, 56.0f, 451.0f, 367.0f, false, null));
        }}, null, "2131230851", "2131230906", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(55.0f, 32.0f, 349.0f, 585.0f, false, null));
        }}, null, "2131230852", "2131230907", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(55.0f, 158.0f, 349.0f, 484.0f, false, null));
        }}, null, "2131230853", "2131230908", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(112.0f, 205.0f, 274.0f, 387.0f, false, null));
        }}, null, "2131230854", "2131230909", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(57.0f, 168.0f, 333.0f, 541.0f, false, null));
        }}, null, "2131230855", "2131230910", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(119.0f, 155.0f, 307.0f, 459.0f, false, null));
        }}, null, "2131230856", "2131230911", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(68.0f, 177.0f, 338.0f, 510.0f, false, null));
        }}, null, "2131230857", "2131230912", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(7.0f, 172.0f, 464.0f, 362.0f, false, null));
        }}, null, "2131230858", "2131230913", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(48.0f, 133.0f, 373.0f, 615.0f, false, null));
        }}, null, "2131230859", "2131230914", 480.0f, 800.0f, 1));
        add(new LayoutDefinition(1, new ArrayList<Frame>() {{
            add(new Frame(26.0f, 54.0f, 435.0f, 392.0f, false, null));
        }}, null, "2131230861", "2131230916", 480.0f, 800.0f, 1));
    }};
}
