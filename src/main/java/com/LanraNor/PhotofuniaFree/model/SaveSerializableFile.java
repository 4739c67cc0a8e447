/*
 * Builds, stores and queries a catalogue of collage layouts through one shared instance, and also
 * holds a fixed list of bundled font asset paths. getFrameList is the hub. It deserializes the
 * catalogue from a private app file, or builds a default one when reading fails: a copied "pip"
 * category followed by a hand-built "Grid" category. On the first successful read of each instance
 * it rebuilds the defaults and carries stored non-digit-preview entries into them, then writes the
 * result back before returning it. The other public methods call it or take its categories, then
 * filter by frame count or shape, look up layouts by id, add layouts, or resolve font file names
 * to stored paths.
 */
package com.LanraNor.PhotofuniaFree.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Only getInstance creates this class, because the constructor is private. The one instance holds
 * the once-per-instance update flag and the lazily built font list, so that state lasts as long as
 * the static field keeps the instance.
 */
public class SaveSerializableFile {

    private static SaveSerializableFile saveSerializableFile;
    /**
     * Name of the file in app-private storage that getFrameList reads and saveFrameList
     * overwrites. Changing it makes existing installs fall back to the default catalogue, because
     * the old file would no longer be found.
     */
    private final String FILE_NAME = "FramesList";
    /**
     * Matches the largest frame count among the grid layouts built here, where two layouts hold 9
     * frames. It also matches the upper end of the 1 to 9 range that getFrameList(context,
     * imageCount) filters on.
     */
    public static final int maxSelectionPhotosForGrid = 9;
    public static final int maxSelectionPhotos = 7;
    /**
     * Starts false for each new instance and is set only when getFrameList reads the file
     * successfully, so updateFrame runs at most once per instance. Three successful reads give one
     * rebuild, then two plain reads. A call that finds no file leaves it false.
     */
    private boolean firstTimeFetched;

    /**
     * Built on the first getFonts call and then returned as the same list object every time. Any
     * change a caller makes to it is therefore seen by later calls and by downloadedFontPath.
     */
    private ArrayList<String> fonts;

    /**
     * Creates the single instance on the first call and returns that same instance after that; all
     * catalogue and font state hangs off it.
     */
    public static SaveSerializableFile getInstance() {
        if (saveSerializableFile == null)
            saveSerializableFile = new SaveSerializableFile();
        return saveSerializableFile;
    }

    private SaveSerializableFile() {
    }

    /**
     * Builds the default catalogue in a fixed order: category "pip" at index 0, holding a copy of
     * DataHelper.layoutDefinitions, then "Grid" at index 1. Other code relies on index 0, since
     * addLayoutDefinition prepends there and updateFrame reads stored entries from there. addAll
     * fills a new list, so adding to this category does not grow DataHelper's static list, though
     * the LayoutDefinition objects themselves are shared.
     */
    private LayoutDefMain setupFramList(Context context) {

        ArrayList<LayoutDefinitionCategory> tmpLayoutDefinitionList = new ArrayList<>();

        ArrayList<LayoutDefinition> pips = new ArrayList<>();
        pips.addAll(DataHelper.layoutDefinitions);

        // The name "pip" is what updateFrame matches against when it moves stored entries into a
        // rebuilt catalogue.
        LayoutDefinitionCategory freeCollage = new LayoutDefinitionCategory("pip", pips);

        tmpLayoutDefinitionList.add(freeCollage);

        // Starts empty. The helper fills it and then wraps it in the Grid category itself, so that
        // category lands after "pip" and receives every grid layout.
        ArrayList<LayoutDefinition> layoutDefinitionForGrid = new ArrayList<LayoutDefinition>();

        gridAndFreeCollageSimpleFrame(layoutDefinitionForGrid, tmpLayoutDefinitionList);

        // The categories list passed here becomes the categories field that the rest of this class
        // reads and replaces.
        return new LayoutDefMain(tmpLayoutDefinitionList);
    }


    /**
     * Appends the hand-built grid layouts in order of rising frame count, 1 through 9, then wraps
     * them in a category named "Grid". Each entry gets its own new frame list, a digit-only
     * preview string, the canvas size and a framesCount. framesCount must equal the number of
     * frames added, because filterWithImageCount compares framesCount and never counts the list.
     */
    private void gridAndFreeCollageSimpleFrame(ArrayList<LayoutDefinition> layoutDefinitionForGrid, ArrayList<LayoutDefinitionCategory> tmpLayoutDefinitionList) {

        // Side length of the square canvas. Divisions are integer unless a float literal is
        // involved: dim / 3 = 150, (dim / 3) * 2 = 300, dim / 2 = 225, dim / 5 = 90, dim / 6 = 75,
        // dim / 10 = 45, while dim / 4f = 112.5. A value not divisible by 2, 3 and 5 would leave
        // gaps; with 400, 400 / 3 = 133 and 133 + 266 = 399.
        final int dim = 450;
        ArrayList<Frame> imageFrames;
        int framesCount;

        imageFrames = new ArrayList<Frame>();
        // Single frame covering the whole canvas. The first four numbers read as left, top, width
        // and height, as the tiling below bears out; for example, the next layout has two halves
        // at x 0 and x 225, each 225 wide.
        imageFrames.add(new Frame(0, 0, dim, dim, false, null));
        framesCount = 1;
        // After the frame list come the preview string, canvas width, canvas height and frame
        // count. The leading 0 is the same for every entry built here.
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624028", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Two side-by-side columns, the left one at x 0 and the right one at x 225, each 225 wide
        // and 450 tall.
        imageFrames.add(new Frame(0, 0, dim / 2, dim, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim, false, null));
        framesCount = 2;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624039", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Two stacked rows, each 450 wide and 225 tall, the second starting at y 225.
        imageFrames.add(new Frame(0, 0, dim, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim, dim / 2, false, null));
        framesCount = 2;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624050", dim, dim, framesCount));


        //Custum collage
        imageFrames = new ArrayList<Frame>();
        // A 300 x 300 square at the lower left (top at y 150) and a 150 x 150 square in the
        // top-right corner at x 300, y 0. The two do not tile the canvas: the top-left strip and
        // the right strip below the small square stay empty.
        imageFrames.add(new Frame(0, dim / 3, (dim / 3) * 2, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 3, false, null));
        framesCount = 2;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624061", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Mirror arrangement: a 300 x 300 square at the top left and a 150 x 150 square in the
        // bottom-right corner at (300, 300).
        imageFrames.add(new Frame(0, 0, (dim / 3) * 2, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        framesCount = 2;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624071", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Float factors give two offset tall panels, each 225 wide and 225 * 1.6 = 360 tall. The
        // left panel starts at y 225 * 0.4 = 90 and ends at 450, while the right panel starts at y
        // 0 and ends at 360.
        imageFrames.add(new Frame(0, (dim / 2) * .4f, (dim / 2), (dim / 2) * 1.6f, false, null));
        imageFrames.add(new Frame((dim / 2), 0, (dim / 2), (dim / 2) * 1.6f, false, null));
        framesCount = 2;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624073", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // The same idea turned sideways: each panel is 360 wide and 225 tall. The top panel starts
        // at x 90 and reaches the right edge, while the bottom panel starts at x 0 and stops 90
        // short of it.
        imageFrames.add(new Frame((dim / 2) * .4f, 0, (dim / 2) * 1.6f, (dim / 2), false, null));
        imageFrames.add(new Frame(0, (dim / 2), (dim / 2) * 1.6f, (dim / 2), false, null));
        framesCount = 2;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624076", dim, dim, framesCount));


        //End

        imageFrames = new ArrayList<Frame>();
        // A full-height left half plus the right half split into two 225 x 225 squares.
        imageFrames.add(new Frame(0, 0, dim / 2, dim, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 2, dim / 2, dim / 2, false, null));
        framesCount = 3;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624079", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Mirror of the previous layout: two stacked 225 squares on the left beside a full-height
        // right half.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 2, false, null, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim, false, null));
        framesCount = 3;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624084", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Three equal 150-wide columns at x 0, 150 and 300.
        imageFrames.add(new Frame(0, 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim, false, null));
        framesCount = 3;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624029", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Three equal 150-tall rows at y 0, 150 and 300.
        imageFrames.add(new Frame(0, 0, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim, dim / 3, false, null));
        framesCount = 3;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624030", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Two 225 squares across the top over a full-width bottom half.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim, dim / 2, false, null));
        framesCount = 3;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624031", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // A full-width top half over two 225 squares.
        imageFrames.add(new Frame(0, 0, dim, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 2, dim / 2, dim / 2, false, null));
        framesCount = 3;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624032", dim, dim, framesCount));

        //Custom collage
        imageFrames = new ArrayList<Frame>();
        // Staggered columns, each 150 wide and (dim / 5) * 4 = 360 tall, with tops at 90, 45 and
        // 0. Their bottoms end at 450, 405 and 360, so the columns step upward from left to right.
        imageFrames.add(new Frame(0, dim / 5, dim / 3, (dim / 5) * 4, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 10, dim / 3, (dim / 5) * 4, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, (dim / 5) * 4, false, null));
        framesCount = 3;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624033", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Row version of the previous layout: each row is 360 wide and 150 tall, starting at x 90,
        // 45 and 0, so the right edges fall at 450, 405 and 360.
        imageFrames.add(new Frame(dim / 5, 0, (dim / 5) * 4, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 10, dim / 3, (dim / 5) * 4, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, (dim / 5) * 4, dim / 3, false, null));
        framesCount = 3;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624034", dim, dim, framesCount));

        //End

        imageFrames = new ArrayList<Frame>();
        // Four rows, each 112.5 tall. Because dim / 4f keeps the fraction, the rows start at 0,
        // 112.5, 225 and 337.5 and the last one ends exactly at 450. With integer dim / 4 each row
        // would be 112 tall and the rows would stop at 448.
        imageFrames.add(new Frame(0, 0, dim, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 4f, dim, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim, dim / 4f, false, null));
        imageFrames.add(new Frame(0, (dim / 4f) * 3, dim, dim / 4f, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624035", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Four columns, each 112.5 wide, at x 0, 112.5, 225 and 337.5: the column version of the
        // previous layout.
        imageFrames.add(new Frame(0, 0, dim / 4f, dim, false, null));
        imageFrames.add(new Frame(dim / 4f, 0, dim / 4f, dim, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 4f, dim, false, null));
        imageFrames.add(new Frame((dim / 4f) * 3, 0, dim / 4f, dim, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624036", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // The left half is split 300 over 150 and the right half 150 over 300, giving offset seams
        // at y 300 and y 150.
        imageFrames.add(new Frame(0, 0, dim / 2, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 2), 0, (dim / 2), (dim / 3), false, null));
        imageFrames.add(new Frame((dim / 2), (dim / 3), (dim / 2), (dim / 3) * 2, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624037", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // A full-width top half over three 150-wide bottom cells.
        imageFrames.add(new Frame(0, 0, dim, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 3, (dim / 2), false, null));
        imageFrames.add(new Frame((dim / 3), (dim / 2), dim / 3, (dim / 2), false, null));
        imageFrames.add(new Frame((dim / 3) * 2, (dim / 2), dim / 3, (dim / 2), false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624038", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // A full-height left half beside three stacked 150-tall cells on the right.
        imageFrames.add(new Frame(0, 0, dim / 2, dim, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624040", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Three 150-wide top cells over a full-width bottom half.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim, dim / 2, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624041", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Three stacked 150-tall cells on the left beside a full-height right half.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 2), 0, dim / 2, dim, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624042", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Full-height outer columns 150 wide, with the middle column split into two 225-tall
        // cells.
        imageFrames.add(new Frame(0, 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624043", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Full-width top and bottom thirds, with the middle third split into two halves.
        imageFrames.add(new Frame(0, 0, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim, dim / 3, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624044", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // A top third split into two halves, over two full-width thirds.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim, dim / 3, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624045", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // A left column split into two halves, beside two full-height 150-wide columns.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3), 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624046", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Two full-width thirds over a bottom third split into two halves.
        imageFrames.add(new Frame(0, 0, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 2), (dim / 3) * 2, dim / 2, dim / 3, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624047", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Two full-height columns beside a right column split into two halves.
        imageFrames.add(new Frame(0, 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 2, dim / 3, dim / 2, false, null));
        framesCount = 4;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624048", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Five frames around a centre square: left 150 x 300 from the top, top strip 300 x 150
        // from x 150, right 150 x 300 from y 150, bottom strip 300 x 150 from x 0, and a 150
        // square at (150, 150). Together they tile the canvas with no overlap.
        imageFrames.add(new Frame(0, 0, dim / 3, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame(dim / 3, 0, (dim / 3) * 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, (dim / 3) * 2, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 3, dim / 3, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 3, dim / 3, dim / 3, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624049", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Two 225-wide top cells 150 tall, then a 300 x 300 square at the lower left beside two
        // stacked 150 squares.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, (dim / 3) * 2, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624051", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Two stacked 150 squares at the left, a 300 x 300 square at the top right, and two
        // 225-wide cells across the bottom third. dim * .5f gives 225.0, the same position as dim
        // / 2 but as a float.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, 0, (dim / 3) * 2, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim * .5f, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624052", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Five rows, each 90 tall and 360 wide, alternating between x 0 and x 90, so the first,
        // third and fifth rows touch the left edge and the other two touch the right.
        imageFrames.add(new Frame(0, 0, (dim / 5) * 4, dim / 5, false, null));
        imageFrames.add(new Frame(dim / 5, dim / 5, (dim / 5) * 4, dim / 5, false, null));
        imageFrames.add(new Frame(0, (dim / 5) * 2, (dim / 5) * 4, dim / 5, false, null));
        imageFrames.add(new Frame(dim / 5, (dim / 5) * 3, (dim / 5) * 4, dim / 5, false, null));
        imageFrames.add(new Frame(0, (dim / 5) * 4, (dim / 5) * 4, dim / 5, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624053", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Five columns, each 90 wide and 360 tall, with tops alternating between 90 and 0. Columns
        // one, three and five touch the bottom edge; columns two and four touch the top.
        imageFrames.add(new Frame(0, dim / 5, dim / 5, (dim / 5) * 4, false, null));
        imageFrames.add(new Frame(dim / 5, 0, dim / 5, (dim / 5) * 4, false, null));
        imageFrames.add(new Frame((dim / 5) * 2, dim / 5, dim / 5, (dim / 5) * 4, false, null));
        imageFrames.add(new Frame((dim / 5) * 3, 0, dim / 5, (dim / 5) * 4, false, null));
        imageFrames.add(new Frame((dim / 5) * 4, dim / 5, dim / 5, (dim / 5) * 4, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624054", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Five equal rows, each 90 tall.
        imageFrames.add(new Frame(0, 0, dim, dim / 5, false, null));
        imageFrames.add(new Frame(0, dim / 5, dim, dim / 5, false, null));
        imageFrames.add(new Frame(0, (dim / 5) * 2, dim, dim / 5, false, null));
        imageFrames.add(new Frame(0, (dim / 5) * 3, dim, dim / 5, false, null));
        imageFrames.add(new Frame(0, (dim / 5) * 4, dim, dim / 5, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624055", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Five equal columns, each 90 wide.
        imageFrames.add(new Frame(0, 0, dim / 5, dim, false, null));
        imageFrames.add(new Frame(dim / 5, 0, dim / 5, dim, false, null));
        imageFrames.add(new Frame((dim / 5) * 2, 0, dim / 5, dim, false, null));
        imageFrames.add(new Frame((dim / 5) * 3, 0, dim / 5, dim, false, null));
        imageFrames.add(new Frame((dim / 5) * 4, 0, dim / 5, dim, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624056", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Five 90-tall rows, each 300 wide, shifted right by 0, 75, 150, 75 and 0. The stack
        // bulges right in the middle row, whose right edge reaches 450.
        imageFrames.add(new Frame(0, 0, (dim / 3) * 2, dim / 5, false, null));
        imageFrames.add(new Frame(dim / 6, dim / 5, (dim / 3) * 2, dim / 5, false, null));
        imageFrames.add(new Frame(dim / 3, (dim / 5) * 2, (dim / 3) * 2, dim / 5, false, null));
        imageFrames.add(new Frame(dim / 6, (dim / 5) * 3, (dim / 3) * 2, dim / 5, false, null));
        imageFrames.add(new Frame(0, (dim / 5) * 4, (dim / 3) * 2, dim / 5, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624057", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Five 90-wide columns, each 300 tall, with tops at 150, 75, 0, 75 and 150. The middle
        // column touches the top edge and the outer ones touch the bottom.
        imageFrames.add(new Frame(0, dim / 3, dim / 5, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame(dim / 5, dim / 6, dim / 5, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame((dim / 5) * 2, 0, dim / 5, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame((dim / 5) * 3, dim / 6, dim / 5, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame((dim / 5) * 4, dim / 3, dim / 5, (dim / 3) * 2, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624058", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Full-height 150-wide outer columns with three stacked 150 squares between them.
        imageFrames.add(new Frame(0, 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624059", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Full-width top and bottom thirds around three 150 squares in the middle row.
        imageFrames.add(new Frame(0, 0, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim, dim / 3, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624060", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Left and right columns split into halves around a full-height middle column.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 2, dim / 3, dim / 2, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624062", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Top and bottom thirds split into halves around a full-width middle third.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624063", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Three 150-wide top cells over two 225-wide bottom cells.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 2, dim / 2, dim / 2, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624064", dim, dim, framesCount));


        imageFrames = new ArrayList<Frame>();
        // Two 225-wide top cells over three 150-wide bottom cells.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 2, dim / 3, dim / 2, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624065", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Three stacked 150-tall cells on the left beside two stacked 225-tall cells on the right.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 2, dim / 2, dim / 2, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624066", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Two stacked halves on the left beside three stacked thirds on the right.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624067", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // A full-height left third beside a two-by-two block of 150 x 225 cells.
        imageFrames.add(new Frame(0, 0, dim / 3, dim, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 2, dim / 3, dim / 2, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624068", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // A two-by-two block of 150 x 225 cells beside a full-height right third.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624069", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // A full-width top third over a two-by-two block of 225 x 150 cells.
        imageFrames.add(new Frame(0, 0, dim, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        framesCount = 5;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624070", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // A regular three-by-two grid of 150 x 225 cells.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 2, dim / 3, dim / 2, false, null));
        framesCount = 6;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624072", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // A 300 x 300 square at the top left, framed by five 150 squares along the right column
        // and the bottom row.
        imageFrames.add(new Frame(0, 0, (dim / 3) * 2, (dim / 3) * 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        framesCount = 6;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624074", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // The left half split into four 112.5-tall rows, beside two stacked 225 squares.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 4f, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, (dim / 4f) * 3, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 2, dim / 2, dim / 2, false, null));
        framesCount = 6;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624075", dim, dim, framesCount));

        // Same arrangement on a taller 450 x 700 canvas
        imageFrames = new ArrayList<Frame>();
        // Row height 175 is 700 / 4 and the right cells are 350 = 700 / 2, so the frames fill the
        // 450 x 700 canvas declared below, while the widths still come from dim.
        imageFrames.add(new Frame(0, 0, dim / 2, 175, false, null));
        imageFrames.add(new Frame(0, 175, dim / 2, 175, false, null));
        imageFrames.add(new Frame(0, 350, dim / 2, 175, false, null));
        imageFrames.add(new Frame(0, 525, dim / 2, 175, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, 350, false, null));
        imageFrames.add(new Frame(dim / 2, 350, dim / 2, 350, false, null));
        framesCount = 6;
        // This is the only entry here whose canvas is not dim by dim. Its preview string and
        // framesCount are the same as the previous entry's; the canvas height and frame heights
        // are what differ.
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624075", dim, 700, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Seven frames: three 150-wide top cells over four 112.5-wide bottom cells at x 0, 112.5,
        // 225 and 337.5.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 4f, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 4f, dim / 2, dim / 4f, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 2, dim / 4f, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 4f) * 3, dim / 2, dim / 4f, dim / 2, false, null));
        framesCount = 7;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624077", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Four 112.5-tall rows in the left half beside three 150-tall cells in the right half.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 4f, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, (dim / 4f) * 3, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 3, dim / 2, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 2, (dim / 3) * 2, dim / 2, dim / 3, false, null));
        framesCount = 7;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624078", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Eight 225 x 112.5 cells added row by row, left then right, so the frame order follows
        // reading order.
        imageFrames.add(new Frame(0, 0, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 4f, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 4f, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 2, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 2, dim / 2, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(0, (dim / 4f) * 3, dim / 2, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 2, (dim / 4f) * 3, dim / 2, dim / 4f, false, null));
        framesCount = 8;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624080", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Three 150 squares down each side column, with the middle column split into two 225-tall
        // halves.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 2, dim / 3, dim / 2, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        framesCount = 8;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624081", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // A regular three-by-three grid of 150 squares, added column by column: all three left
        // squares first, then the middle ones, then the right. This is one of the two 9-frame
        // layouts, the highest count built here.
        imageFrames.add(new Frame(0, 0, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(0, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(0, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, 0, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame(dim / 3, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, 0, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, dim / 3, dim / 3, dim / 3, false, null));
        imageFrames.add(new Frame((dim / 3) * 2, (dim / 3) * 2, dim / 3, dim / 3, false, null));
        framesCount = 9;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624082", dim, dim, framesCount));

        imageFrames = new ArrayList<Frame>();
        // Four 112.5 squares across the top, one full-width 450 x 225 band through the middle from
        // y 112.5 to 337.5, and four squares across the bottom from y 337.5.
        imageFrames.add(new Frame(0, 0, dim / 4f, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 4f, 0, dim / 4f, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 2, 0, dim / 4f, dim / 4f, false, null));
        imageFrames.add(new Frame((dim / 4f) * 3, 0, dim / 4f, dim / 4f, false, null));
        imageFrames.add(new Frame(0, dim / 4f, dim, dim / 2, false, null));
        imageFrames.add(new Frame(0, (dim / 4f) * 3, dim / 4f, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 4f, (dim / 4f) * 3, dim / 4f, dim / 4f, false, null));
        imageFrames.add(new Frame(dim / 2, (dim / 4f) * 3, dim / 4f, dim / 4f, false, null));
        imageFrames.add(new Frame((dim / 4f) * 3, (dim / 4f) * 3, dim / 4f, dim / 4f, false, null));
        framesCount = 9;
        layoutDefinitionForGrid.add(new LayoutDefinition(0, imageFrames, "2131624083", dim, dim, framesCount));


        // Appended after the pip category that setupFramList added first, so Grid sits at index 1
        // of the default catalogue.
        tmpLayoutDefinitionList.add(new LayoutDefinitionCategory("Grid", layoutDefinitionForGrid));
    }


    /**
     * Serializes the whole catalogue to the private file. It is synchronized on the instance, as
     * getFrameList is, so a save cannot interleave with a read-and-save there. LayoutDefMain and
     * everything it reaches must be Serializable; any IOException, including
     * NotSerializableException, is only printed and the caller is not told.
     */
    public synchronized void saveFrameList(Context context, LayoutDefMain layoutDefMain) {
        // MODE_PRIVATE creates or truncates the file. Try-with-resources closes the object stream
        // first and then the file stream.
        try (FileOutputStream outputStream = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
             ObjectOutputStream os = new ObjectOutputStream(outputStream)) {
            os.writeObject(layoutDefMain);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three cases decide what is returned: no readable file gives the default catalogue, the first
     * successful read on this instance gives updateFrame's result, and later reads return the
     * stored catalogue as is. Every path ends with saveFrameList, so even a plain read rewrites
     * the file. The returned object is a fresh one just saved, not a cached copy shared between
     * calls.
     */
    public synchronized LayoutDefMain getFrameList(Context context) {
        // Stays null when the file is missing (FileNotFoundException is an IOException), cannot be
        // read, or names a class that cannot be found; that null routes to the defaults below.
        LayoutDefMain layoutDefMain = null;
        try (FileInputStream inputStream = context.openFileInput(FILE_NAME);
             ObjectInputStream is = new ObjectInputStream(inputStream)) {
            // The cast expects the file to hold a LayoutDefMain written by saveFrameList.
            layoutDefMain = (LayoutDefMain) is.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        // On a first run there is no file, so the defaults are built and saved while
        // firstTimeFetched stays false. The next call then reads the file and runs updateFrame
        // once.
        if (layoutDefMain == null) {
            layoutDefMain = setupFramList(context);
        } else if (!firstTimeFetched) {
            firstTimeFetched = true;
            // updateFrame returns a new catalogue built from the defaults, so the object read
            // above is dropped once its kept entries have been copied over.
            layoutDefMain = updateFrame(context, layoutDefMain);
        }

        // Because the save happens before returning, filtering done afterwards, such as by
        // filterWithImageCount, changes only the returned object and not the file.
        saveFrameList(context, layoutDefMain);
        return layoutDefMain;
    }

    /**
     * Rebuilds the default catalogue and keeps the stored first category's entries whose
     * previewPath is not made only of digits. Digit-only entries, like the grid entries built
     * here, are dropped because fresh copies come from the defaults. The kept entries go, in
     * stored order, to the front of the fresh category named like the stored first one. If no
     * fresh category has that name, they are dropped and only the defaults come back.
     */
    private LayoutDefMain updateFrame(Context context, LayoutDefMain tmpLayoutDefMain) {
        LayoutDefMain newLayoutDefMain = setupFramList(context);
        ArrayList<LayoutDefinition> extraLayoutDefinitions = new ArrayList<>();
        ArrayList<LayoutDefinitionCategory> layoutDefinitionCategories = tmpLayoutDefMain.categories;
        // Only stored category 0 is examined; entries in other stored categories are not carried
        // into the rebuilt catalogue.
        ArrayList<LayoutDefinition> layoutDefinitions = layoutDefinitionCategories.get(0).layoutDefinitions;
        // Starts from every stored entry and removes the digit-only ones, rather than building the
        // list up, so the survivors keep their stored order.
        extraLayoutDefinitions.addAll(layoutDefinitions);
        for (int i = 0; i < layoutDefinitions.size(); i++) {
            LayoutDefinition layoutDefinition = layoutDefinitions.get(i);
            // A previewPath with any non-digit character, such as a slash or a dot, counts as not
            // digit-only and is kept.
            boolean isDrawbleId = TextUtils.isDigitsOnly(layoutDefinition.previewPath);
            if (isDrawbleId) {
                // remove(Object) deletes the first element equal to this definition, one removal
                // for each digit-only entry found.
                extraLayoutDefinitions.remove(layoutDefinition);
            }

        }

        ArrayList<LayoutDefinitionCategory> defaultLayoutDefinitionCategories = newLayoutDefMain.categories;
        for (int i = 0; i < defaultLayoutDefinitionCategories.size(); i++) {

            // Matches by category name, not by position. The stored first category's name is
            // looked up among the fresh "pip" and "Grid" categories, and only the first match
            // receives the entries.
            if (defaultLayoutDefinitionCategories.get(i).catName.equals(layoutDefinitionCategories.get(0).catName)) {
                // Inserting at index 0 puts the kept entries ahead of the defaults: kept [A, B]
                // gives [A, B, default1, default2, ...].
                defaultLayoutDefinitionCategories.get(i).layoutDefinitions.addAll(0, extraLayoutDefinitions);
                break;
            }
        }

        return newLayoutDefMain;
    }

    /**
     * Returns the full catalogue when imageCount is 0 or less, or 10 or more. For 1 through 9 it
     * keeps only layouts whose framesCount equals imageCount. For example, 2 keeps the six
     * two-frame grid layouts plus any pip entries with framesCount 2, and drops any category left
     * empty.
     */
    public LayoutDefMain getFrameList(Context context, int imageCount) {
        LayoutDefMain tmpLayoutDefMain = getFrameList(context);
        if (imageCount > 0 && imageCount < 10) {
            filterWithImageCount(tmpLayoutDefMain, imageCount);
        }
        return tmpLayoutDefMain;
    }

    //keep only frames whose frame count equals the image count, dropping empty categories
    private void filterWithImageCount(LayoutDefMain tmpLayoutDefMain, int imageCount) {
        // Surviving categories are gathered into a new list, and categories with no match are left
        // out. After filtering, categories.get(0) can therefore refer to a different category than
        // before.
        ArrayList<LayoutDefinitionCategory> layoutDefinitionCategories = new ArrayList<>();
        for (int i = 0; i < tmpLayoutDefMain.categories.size(); i++) {
            LayoutDefinitionCategory cat = tmpLayoutDefMain.categories.get(i);
            ArrayList<LayoutDefinition> layoutDefinitions = cat.layoutDefinitions;
            ArrayList<LayoutDefinition> layoutDefinitionsList = new ArrayList<>();
            // get all frames with equal to image count because some of freame contain 2images
            // and some contain 3 images
            for (int j = 0; j < layoutDefinitions.size(); j++) {
                LayoutDefinition layoutDefinition = layoutDefinitions.get(j);
                if (layoutDefinition.framesCount == imageCount) {
                    layoutDefinitionsList.add(layoutDefinition);
                }
            }

            // The category object is changed in place, which only affects the fresh object
            // returned by getFrameList; the file was already written before this runs.
            cat.layoutDefinitions = layoutDefinitionsList;
            if (layoutDefinitionsList.size() > 0) {
                layoutDefinitionCategories.add(cat);
            }
        }

        // Replaces the list on the same LayoutDefMain, so the caller's reference sees the filtered
        // result without a new object being made.
        tmpLayoutDefMain.categories = layoutDefinitionCategories;

    }

    //get portrait frames category
    public ArrayList<LayoutDefinition> getPortraitList(ArrayList<LayoutDefinition> layoutDefinitions) {
        // Returns a new list in input order and leaves the input unchanged. The == compares enum
        // constants by identity; shapes come from setshape, which addLayoutDefinition and
        // getLayoutDefinitionsCategory call before storing a layout.
        ArrayList<LayoutDefinition> layoutDefinitionArrayList = new ArrayList<>();
        for (int i = 0; i < layoutDefinitions.size(); i++) {
            LayoutDefinition layoutDefinition = layoutDefinitions.get(i);
            if (layoutDefinition.shape == LayoutDefinition.LayoutShape.PORTRAIT) {
                layoutDefinitionArrayList.add(layoutDefinition);
            }
        }
        return layoutDefinitionArrayList;
    }

    //get suare frames category
    public ArrayList<LayoutDefinition> getSquareList(ArrayList<LayoutDefinition> layoutDefinitions) {
        // Same filter as getPortraitList but for SQUARE; an empty input gives an empty list.
        ArrayList<LayoutDefinition> layoutDefinitionArrayList = new ArrayList<>();
        for (int i = 0; i < layoutDefinitions.size(); i++) {
            LayoutDefinition layoutDefinition = layoutDefinitions.get(i);
            if (layoutDefinition.shape == LayoutDefinition.LayoutShape.SQUARE) {
                layoutDefinitionArrayList.add(layoutDefinition);
            }
        }
        return layoutDefinitionArrayList;
    }

    //get landscape frames category
    public ArrayList<LayoutDefinition> getLandscapeList(ArrayList<LayoutDefinition> layoutDefinitions) {

        // Same filter for LANDSCAPE. An entry whose shape is none of PORTRAIT, SQUARE or LANDSCAPE
        // appears in none of the three result lists.
        ArrayList<LayoutDefinition> layoutDefinitionArrayList = new ArrayList<>();
        for (int i = 0; i < layoutDefinitions.size(); i++) {
            LayoutDefinition layoutDefinition = layoutDefinitions.get(i);
            if (layoutDefinition.shape == LayoutDefinition.LayoutShape.LANDSCAPE) {
                layoutDefinitionArrayList.add(layoutDefinition);
            }
        }

        return layoutDefinitionArrayList;
    }


    /**
     * Every entry is an asset path prefixed with "fonts/". downloadedFontPath strips that prefix
     * to match bare file names, so new entries need the same prefix to be found there.
     */
    public ArrayList<String> getFonts() {
        if (fonts == null) {
            fonts = new ArrayList<>();
            fonts.add("fonts/Abel-Regular.ttf");
            fonts.add("fonts/ComicSansMS3.ttf");
            fonts.add("fonts/Constantia Bold Italic.ttf");
            fonts.add("fonts/CooperHewitt-Book.otf");
            fonts.add("fonts/DancingScript-Regular.ttf");
            fonts.add("fonts/Monotype Corsiva.ttf");
            fonts.add("fonts/GreatVibes-Regular.ttf");
            fonts.add("fonts/BebasNeue Regular.otf");
            fonts.add("fonts/Lobster_1.3.otf");
            fonts.add("fonts/Lucian Schoenschrift CAT.ttf");
            fonts.add("fonts/PoetsenOne-Regular.otf");
            fonts.add("fonts/Courgette-Regular.ttf");
        }
        return fonts;
    }

    /**
     * Resolves a bare font file name to the path to load. Bundled fonts are searched first, then
     * the font name of every text in every layout of the given categories, skipping names that
     * start with "fonts/". Returns null when neither search matches.
     */
    public String downloadedFontPath(String fileName, ArrayList<LayoutDefinitionCategory> layoutDefinitionCategories) {
        ArrayList<String> fonts = getFonts();

        for (int i = 0; i < fonts.size(); i++) {
            // replace removes every "fonts/" in the string, not only the prefix.
            // "fonts/Abel-Regular.ttf" compares as "Abel-Regular.ttf", and a match returns the
            // full asset path.
            String fontFileName = fonts.get(i).replace("fonts/", "");
            if (fontFileName.equals(fileName)) {
                return fonts.get(i);
            }
        }

        for (int i = 0; i < layoutDefinitionCategories.size(); i++) {
            ArrayList<LayoutDefinition> layoutDefinitions = layoutDefinitionCategories.get(i).layoutDefinitions;
            for (int j = 0; j < layoutDefinitions.size(); j++) {
                LayoutDefinition layoutDefinition = layoutDefinitions.get(j);
                // texts is null-checked because a layout may carry no text list; such layouts are
                // skipped.
                if (layoutDefinition.texts != null) {
                    for (int k = 0; k < layoutDefinition.texts.size(); k++) {
                        String fontNameFromList = layoutDefinition.texts.get(k).fontname;
                        // Names with the bundled prefix were already covered by the first loop, so
                        // only other names are compared here.
                        if (!fontNameFromList.startsWith("fonts/")) {
                            // Takes the part after the last slash, so "dir/sub/Font.ttf" compares
                            // as "Font.ttf". A name with no slash gives lastIndexOf -1 + 1 = 0, so
                            // the whole name is compared.
                            String downloadedFileName = fontNameFromList.substring(fontNameFromList.lastIndexOf("/") + 1);
                            if (downloadedFileName.equals(fileName)) {
                                // Returns the stored name unchanged, directories included, so the
                                // caller gets the full stored path rather than the bare file name.
                                return fontNameFromList;
                            }
                        }
                    }
                }
            }

        }

        return null;
    }

    /**
     * @param context // to retrieve list of future from saved file.
     * @param future  // future id to match in all macro futuers
     */
    public boolean isDownloaded(Context context, int future) {
        // Loads the catalogue through getFrameList, so this call also reads and rewrites the file
        // and may trigger the one-time update. It returns true at the first layout, in any
        // category, whose layoutID equals future.
        LayoutDefMain layoutDefMain = getFrameList(context);
        ArrayList<LayoutDefinitionCategory> categoryList = layoutDefMain.categories;

        for (int i = 0; i < categoryList.size(); i++) {
            ArrayList<LayoutDefinition> futuerMacroList = categoryList.get(i).layoutDefinitions;

            for (int j = 0; j < futuerMacroList.size(); j++) {
                LayoutDefinition layoutDefinition = futuerMacroList.get(j);

                // layoutID is null-checked before ==, so unboxing it for the comparison with the
                // int does not throw for layouts without an id.
                if (layoutDefinition.layoutID != null && layoutDefinition.layoutID == future) {
                    return true;
                }

            }

        }

        return false;
    }

    /**
     * @param future layout id to search for in the given categories
     */
    public boolean isDownloaded(int future, ArrayList<LayoutDefinitionCategory> layoutDefinitionsList) {

        // Same search as the Context version, but over a caller-supplied list with no file access;
        // an empty list gives false.
        for (int i = 0; i < layoutDefinitionsList.size(); i++) {
            ArrayList<LayoutDefinition> futuerMacroList = layoutDefinitionsList.get(i).layoutDefinitions;

            for (int j = 0; j < futuerMacroList.size(); j++) {
                LayoutDefinition layoutDefinition = futuerMacroList.get(j);

                if (layoutDefinition.layoutID != null && layoutDefinition.layoutID == future) {
                    return true;
                }

            }

        }

        return false;
    }

    /**
     * @param context
     * @param layoutDefinition to add to saved future list
     */
    public void addLayoutDefinition(Context context, LayoutDefinition layoutDefinition) {
        // setshape runs before storing, so the saved copy has the shape that the portrait, square
        // and landscape filters test.
        layoutDefinition.setshape();
        // getFrameList has already saved once; the save below writes again, this time with the new
        // entry.
        LayoutDefMain layoutDefMain = getFrameList(context);
        // Inserts at the front of category 0, which is "pip" in the default catalogue, so the
        // newest addition is listed first. This needs at least one category, which the defaults
        // always provide.
        layoutDefMain.categories.get(0).layoutDefinitions.add(0, layoutDefinition);
        saveFrameList(context, layoutDefMain);
    }

    /**
     * @param context
     * @param layoutDefinitionList layout definitions to merge into the saved categories
     */
    public ArrayList<LayoutDefinitionCategory> getLayoutDefinitionsCategory(Context context, ArrayList<LayoutDefinition> layoutDefinitionList) {
        // Loads the catalogue, which reads and rewrites the file, then merges incoming layouts
        // into its category list in memory. Nothing here saves afterwards, so the merged list is
        // not written to the file by this method.
        LayoutDefMain layoutDefMain = getFrameList(context);
        ArrayList<LayoutDefinitionCategory> layoutDefinitionCategories = layoutDefMain.categories;
        // A null input returns the stored categories unchanged.
        if (layoutDefinitionList != null) {

            for (LayoutDefinition layoutDefinition : layoutDefinitionList) {
                // Layouts whose id already appears in any category are skipped. The check runs
                // against the list being grown, so a second incoming layout with the same id is
                // skipped as well.
                if (!isDownloaded(layoutDefinition.layoutID, layoutDefinitionCategories)) {
                    layoutDefinition.setshape();
                    // tmpCat starts with every category name of the layout. Names matched below
                    // are removed, and the names that remain become new categories.
                    ArrayList<String> tmpCat = new ArrayList<>();
                    tmpCat.addAll(layoutDefinition.categoryName);
                    //search in existing categories
                    for (int i = 0; i < layoutDefinitionCategories.size(); i++) {
                        LayoutDefinitionCategory def = layoutDefinitionCategories.get(i);
                        for (int j = 0; j < layoutDefinition.categoryName.size(); j++) {
                            String catName = layoutDefinition.categoryName.get(j);
                            // A matching name appends the layout to the end of that existing
                            // category. Example: names [A, B] with only A existing adds the layout
                            // to A, leaves tmpCat as [B], and the loop below creates a category B
                            // holding just this layout.
                            if (catName.equals(def.catName)) {
                                // remove(Object) drops one occurrence of the name. If two existing
                                // categories share the name, the layout is added to both, while
                                // the name is removed once.
                                tmpCat.remove(catName);
                                //update
                                def.layoutDefinitions.add(layoutDefinition);
                            }
                        }

                    }

                    // Add new category if found
                    for (int i = 0; i < tmpCat.size(); i++) {
                        ArrayList<LayoutDefinition> layoutDefinitionsTmp = new ArrayList<>();
                        layoutDefinitionsTmp.add(layoutDefinition);
                        // Each new category gets its own one-element list holding this layout and
                        // is appended after the existing categories.
                        layoutDefinitionCategories.add(new LayoutDefinitionCategory(tmpCat.get(i), layoutDefinitionsTmp));
                    }
                }

            }
        }

        // This is the same list object the loaded LayoutDefMain holds, now including any merged
        // layouts.
        return layoutDefinitionCategories;
    }

}
