/*
 * Crossfader area that hosts the crossfader slider, three crossfade buttons and a card panel
 * showing the fading-mode panel, and drives two animators for fades between the decks. fadeIn
 * picks a direction from the crossfader position or a supplied panel and starts the forward
 * animator with a listener that reports on the matching deck. setLevel moves the crossfader and
 * can start the target deck through PanelFadeTask. The busy and ready flags are shared with
 * PanelFadeTask: fadeIn and markReady set them, and the task clears both once it starts a deck.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.CardLayout;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdesktop.animation.timing.TimingTarget;

public final class FadingCardPanel extends JPanel
{

    private AppContext parent;
    public JPanel cardPanel;
    public CrossfaderSlider primaryPanel;
    SystemPreferences preferences;
    public CrossfadeLeftButton secondaryPanel;
    public CrossfadeResetButton tertiaryPanel;
    public CrossfadeRightButton quaternaryPanel;
    private Logger log;
    public FadingPanel fadingPanel;
    public FadeInAnimation forwardAnimator;
    public VolumeSlideAnimation reverseAnimator;
    /**
     * Set true by fadeIn; together with ready it lets PanelFadeTask start a deck once.
     */
    Boolean busy;
    public Boolean ready;
    /**
     * True aims fades and automatic starts at the first deck, false at the second.
     */
    boolean useSlide;

    public FadingCardPanel(AppContext appcontext)
    {
        log = Logger.getLogger(getClass().getName());
        busy = Boolean.valueOf(false);
        ready = Boolean.valueOf(true);
        useSlide = true;
        Skin2.getInstance();
        preferences = SystemPreferences.getInstance();
        setDoubleBuffered(true);
        parent = appcontext;
        MainWindow.getInstance().getDualSoundPlayer();
        MainWindow.getInstance().getDualSoundPlayer();
        setOpaque(false);
        preferences.isSkinningDebugMode();
        forwardAnimator = new FadeInAnimation(this);
        reverseAnimator = new VolumeSlideAnimation(this);
        setLayout(null);
        primaryPanel = new CrossfaderSlider(parent, false);
        add(primaryPanel);
        secondaryPanel = new CrossfadeLeftButton(this, false);
        // The left, reset and right buttons are always built but only added when feature 7 is
        // available.
        if(AudioPlayer.isFeatureAvailable(7))
            add(secondaryPanel);
        tertiaryPanel = new CrossfadeResetButton(this, false);
        if(AudioPlayer.isFeatureAvailable(7))
            add(tertiaryPanel);
        quaternaryPanel = new CrossfadeRightButton(this, false);
        if(AudioPlayer.isFeatureAvailable(7))
            add(quaternaryPanel);
        fadingPanel = FadingModePanel.getInstance();
        cardPanel = new SwitchableMixerPanel();
        cardPanel.add(fadingPanel, "card.fadingPanel");
        add(cardPanel);
        EqFaderToggle eqfadertoggle = new EqFaderToggle(this);
        ToggleImageButton toggleimagebutton = eqfadertoggle;
        // Setting state to 1, then calling onStateChanged and repaint, puts the toggle into that
        // state before the fading card is shown.
        toggleimagebutton.state = 1;
        toggleimagebutton.onStateChanged();
        toggleimagebutton.repaint();
        eqfadertoggle.setBounds(10, 27, 25, 25);
        showFadingCard();
    }

    public final void showFadingCard()
    {
        CardLayout cardlayout = (CardLayout)cardPanel.getLayout();
        cardlayout.show(cardPanel, "card.fadingPanel");
    }

    public final TimingAnimation fadeIn(boolean flag, BaseValuePanel basevaluepanel, TimingTarget timingtarget)
    {
        // Example: with a range of 100 and a current value of 60, 60 > 50 gives true and the fade
        // goes toward the first deck; a supplied panel overrides this, with index 2 choosing the
        // second deck and any other index the first.
        useSlide = primaryPanel.getCurrentValue() > primaryPanel.getRange() / 2D;
        synchronized(busy)
        {
            busy = Boolean.valueOf(true);
        }
        markReady();
        if(basevaluepanel != null)
            if(basevaluepanel.getIndex() == 2)
                useSlide = false;
            else
                useSlide = true;
        // True runs the forward transition with FadeToMainListener, false the reversed one with
        // FadeToAltListener; the caller's target is notified in both cases.
        if(useSlide)
        {
            FadeToMainListener fadetomainlistener = new FadeToMainListener(this);
            return transition(true, new TimingTarget[] {
                timingtarget, fadetomainlistener
            });
        } else
        {
            FadeToAltListener fadetoaltlistener = new FadeToAltListener(this);
            return transitionReversed(true, new TimingTarget[] {
                timingtarget, fadetoaltlistener
            });
        }
    }

    public final TimingAnimation transition(boolean flag, TimingTarget... atimingtarget)
    {
        // Passing flag2 as true makes startTransition set useSlide to the opposite of the reversed
        // flag, so the forward path keeps it true and the reversed path sets it false.
        return startTransition(flag, false, true, atimingtarget);
    }

    public final TimingAnimation transitionReversed(boolean flag, TimingTarget... atimingtarget)
    {
        return startTransition(flag, true, true, atimingtarget);
    }

    public final void stopAnimationsIfRunning()
    {
        if(forwardAnimator != null && forwardAnimator.isAnimating())
            forwardAnimator.stopAnimation();
        if(reverseAnimator != null && reverseAnimator.isAnimating())
            reverseAnimator.stopAnimation();
    }

    /**
     * Runs a PanelFadeTask on the event dispatch thread and waits for it. When already on that
     * thread it runs inline, since invokeAndWait cannot be called from the dispatch thread.
     * Interruption or an exception from the task is logged at WARNING and not rethrown.
     */
    public final void setLevel(double d, boolean flag)
    {
        Runnable runnable = new PanelFadeTask(this, d, flag);
        if(SwingUtilities.isEventDispatchThread())
            runnable.run();
        else
        try
        {
            SwingUtilities.invokeAndWait(runnable);
            return;
        }
        catch(InterruptedException interruptedexception)
        {
            log.log(Level.WARNING, "", interruptedexception);
            return;
        }
        catch(InvocationTargetException invocationtargetexception)
        {
            log.log(Level.WARNING, "", invocationtargetexception);
        }
    }

    public TimingAnimation startTransition(boolean flag, boolean flag1, boolean flag2, TimingTarget... atimingtarget)
    {
        // Both animators are stopped before the forward one is reconfigured and restarted; the
        // same forwardAnimator instance is returned to every caller.
        stopAnimationsIfRunning();
        if(flag2)
            useSlide = !flag1;
        forwardAnimator.inverted = flag;
        forwardAnimator.setForward(flag1);
        forwardAnimator.enabled = flag2;
        forwardAnimator.addTargets(atimingtarget);
        forwardAnimator.startAnimation();
        return forwardAnimator;
    }

    /**
     * Runs reverseAnimator with the given targets after stopping both animators and setting ready;
     * flag is stored in its enabled field.
     */
    public final TimingAnimation transitionCard(boolean flag, TimingTarget... atimingtarget)
    {
        stopAnimationsIfRunning();
        markReady();
        reverseAnimator.addTargets(atimingtarget);
        reverseAnimator.startAnimation();
        reverseAnimator.enabled = flag;
        return reverseAnimator;
    }

    public final void stopAnimations()
    {
        if(forwardAnimator != null)
            forwardAnimator.stopAnimation();
        if(reverseAnimator != null)
            reverseAnimator.stopAnimation();
    }

    /**
     * fadeIn and transitionCard call this so that PanelFadeTask may start a deck again.
     */
    public final void markReady()
    {
        synchronized(ready)
        {
            ready = Boolean.valueOf(true);
        }
    }

}
