package solvato;

import java.awt.event.MouseAdapter;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public final class RatingPanel extends JPanel {

    /** Number of Stars in the Rating */
    static final int RATING_NR = 5;

    /** The current rating */
    protected int rating = 0;

    protected ImageIcon fullStarIcon = new ImageIcon(this.getClass().getResource(
            "/res/pics/widgets/filearchive/star_full.png"));
    protected ImageIcon emptyStarIcon = new ImageIcon(this.getClass().getResource(
            "/res/pics/widgets/filearchive/star_empty.png"));

    protected JLabel[] starLabels = new JLabel[RATING_NR];

    /**    
     * Defines if rating is editable and mouse-listeners must be added 
     */
    public boolean editable = false;
    private MouseAdapter mouseListener;

    /**
     * Generates a new RatingPanel
     *
     */
    public RatingPanel(boolean editable) {
        this(0, editable);
    }

    /**
     * Generates a new RatingPanel with the given rating
     * 
     * @param rating
     */
    public RatingPanel(int rating, boolean editable) {

        // Null layout: each star is placed by the absolute location and size set below.
        setLayout(null);

        for (int i = 0; i < RATING_NR; i++) {            
            JLabel ratingStar = new JLabel(emptyStarIcon);
            ratingStar.setVerticalAlignment(SwingConstants.CENTER);
            // 13 width wide icon to set the position
            ratingStar.setLocation(i * 13+2, 1);
            ratingStar.setSize(13, 13);
            // Names run from "1" to "5", one per star position.
            ratingStar.setName(String.valueOf(i + 1));
            starLabels[i] = ratingStar;
            add(ratingStar);
        }
        
        if (editable) {
            addMouseListeners();
        }
    }

    private void addMouseListeners() {
        
        // One listener instance serves all five stars.
        mouseListener = new RatingMouseListener(this);
        //add listeners to the Starlabels
        for (JLabel label : starLabels) {
            label.addMouseListener(mouseListener);
        }
    }

    /**
     * Returns the rating
     * 
     * @return rating
     */
    public final int getRating() {
        return rating;
    }

    /**
     * Sets the rating
     * 
     * @param i rating is an integer between 0 and RATING_NR
     */
    public final void setRating(int i) {
        // i must be between 0 and RATING_NR: a larger value runs past starLabels in the first
        // loop, and a negative one shows every star empty.
        rating = i;

        // Full stars come first, e.g. 3 fills stars 1 to 3 and empties 4 and 5.
        for (int k = 0; k < i; k++) {
            starLabels[k].setIcon(fullStarIcon);
        }

        for (int k = i; k < RATING_NR; k++) {
            starLabels[k].setIcon(emptyStarIcon);
        }

        repaint();
    }

    /**
     * Enables or disables all labels
     * 
     * @param editable
     */
    @Override
    public final void setEnabled(boolean editable) {
        // Only the star labels change; the panel's own enabled state and the editable field stay
        // as they are.
        for (JLabel label : starLabels) {
            label.setEnabled(editable);
        }
    }
}
