/*
 * Declares the font file paths the app offers, each built by joining the shared "fonts/" prefix to
 * a file name, and collects them in one ordered list. As interface fields they are implicitly
 * public static final. The string constants are compile-time values, and the list is built once
 * when the interface is initialised.
 */
package com.LanraNor.PhotofuniaFree.model;

import java.util.ArrayList;

public interface FontsHelper {

    String FONTS_PREFIX = "fonts/";

    String ABEL_REGULAR = FONTS_PREFIX +"Abel-Regular.ttf";

    String COMIC_SANS = FONTS_PREFIX +"ComicSansMS3.ttf";

    /**
     * File names with spaces are kept exactly as written, so the path must match the stored file
     * name character for character.
     */
    String CONSTANTIA = FONTS_PREFIX +"Constantia Bold Italic.ttf";

    String COOPER_HEWITT = FONTS_PREFIX +"CooperHewitt-Book.otf";

    String DANCING_SCRIPT = FONTS_PREFIX +"DancingScript-Regular.ttf";

    String HELVETICA = FONTS_PREFIX +"HelveticaNeueLTStd-Lt.otf";

    String MONOTYPE_CORSIVA = FONTS_PREFIX +"Monotype Corsiva.ttf";

    String GREAT_VIBES = FONTS_PREFIX +"GreatVibes-Regular.ttf";

    String BEBAS_NEUE_REGULAR = FONTS_PREFIX +"BebasNeue Regular.otf";

    String LOBSTER= FONTS_PREFIX +"Lobster_1.3.otf";

    String LUCIAN_SCHOENSCHRIFT = FONTS_PREFIX +"Lucian Schoenschrift CAT.ttf";

    String POETSEN_ONE = FONTS_PREFIX +"PoetsenOne-Regular.otf";

    String COURGETTE = FONTS_PREFIX +"Courgette-Regular.ttf";

    /**
     * Contains all thirteen path constants once each, with HELVETICA first so index 0 resolves to
     * it; the rest follow their declaration order.
     */
    ArrayList<String> fonts = new ArrayList<String>() {{
        add(HELVETICA);
        add(ABEL_REGULAR);
        add(COMIC_SANS);
        add(CONSTANTIA);
        add(COOPER_HEWITT);
        add(DANCING_SCRIPT);
        add(MONOTYPE_CORSIVA);
        add(GREAT_VIBES);
        add(BEBAS_NEUE_REGULAR);
        add(LOBSTER);
        add(LUCIAN_SCHOENSCHRIFT);
        add(POETSEN_ONE);
        add(COURGETTE);
    }};
}
