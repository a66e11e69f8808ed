package com.solvato.widgets.advertising;

import java.awt.Rectangle;

/**
 * One link area of the image map that comes with an advertising image.
 */
class ImageMapArea
{

    /** The area on the image. */
    Rectangle bounds;
    /** The link. */
    String href;
    /** Where the link opens: "browser", "umpopup" or "uminfopanel". */
    String target;
    /** The tool tip. */
    String title;

    ImageMapArea(InfoPanelSwingXWSNew panel)
    {
    }
}
