package solvato;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.Timer;

/** Componente que desplaza un texto largo dentro de un label */
public final class MarqueeLabel extends JComponent {
    /** Texto del control */
    private String text = "";
    private Rectangle2D textBounds;
    /** Offset de dibujo de label */
    int offsetX = 0;
    int loopCount = 1;
    /** Tiempo entre los frames de la animacion */
    private int timerDelay = 10;
    /** Reloj que realiza la animacion */
    private Timer timer;
    /** Pixels que exceden el tamaño del comoponente */
    int overflow;
    /** Posicion donde terminar la animacion */
    int scrollEnd;
    /** Ancho del componente */
    int componentWidth;
    /** Cuenta de tiempo */
    private int tick = 0;
    /** Velocidad del scrolling del texto */
    int speed = 1;
    /** Tiempo que debe pasar antes de ejecutar el Timer */
    private int initialDelay = 1500;
    /** Label del Marquee que se desplazara por todo el control */
    JLabel label;
    /** Indica si el texto debe ser tiene la animacion de scrolling */
    private boolean scrolling;
    
    /** Contruye un control para manejar textos largos, con distancias fijas de inicio e
     * inicializa la animacion para manejo de textos largos */
    public MarqueeLabel() {
                
        Logger.getLogger(getClass().getName());
        scrolling = true;
        // componente transparente
        setOpaque(false);
        // color de texto de componente
        setForeground(Color.white);

        // timer que se encarga de la animacion
        timer = new Timer(timerDelay, new ScrollListener(this));
        
        // The first frame runs 1500 ms after start and the following ones every 10 ms.
        timer.setInitialDelay(initialDelay);
        timer.setRepeats(true);
    }
    
    /** 
     * Cambia el texto del label y reinicia el desplazamiento */
    public final void setText(String text) {
        // Every new text restarts at speed 1, even if setSpeed changed it before.
        this.text = text;
        speed = 1;
        offsetX = 0;
        // The label is created only on the first setText, copying the colour and font set on the
        // component before then.
        if (label == null) {
            label = new MarqueeTextLabel(this);
            label.setForeground(getForeground());
            label.setFont(getFont());
            add(label);
        }
        label.setText(this.text);
        updateLayout();
        // updateLayout has just left offsetX at 2, so the text starts two pixels in, not at 0.
        label.setLocation(offsetX, 0);
        if ((scrolling) && (!timer.isRunning())) {
            timer.start();
        }
    }
    
    /** Cambia el color del texto dibujado */
    @Override
    public final void setForeground(Color newForeground) {
        super.setForeground(newForeground);
        if (label != null) {
            label.setForeground(getForeground());
        }
    }
    
    /** Cambia el tipo de fuente utilizada para el texto dibujado */
    @Override
    public final void setFont(Font font) {
        super.setFont(font);
        if (label != null) {
            label.setFont(getFont());
            updateLayout();
        }
    }
    
    /** Actualiza parametros del componente */
    void updateLayout() {
        if (label == null) {
            return;
        }
        FontMetrics fm = getFontMetrics(getFont());
        textBounds = fm.getStringBounds(text, getGraphics());

        offsetX = 2;
        // Before the first layout the width is 0, so overflow equals the whole text width.
        componentWidth = getWidth();
        
        /* El numero de pixels de anchura que sobran de mostrar el texto completo en
         * texto largo */
        overflow = (int)textBounds.getWidth() - componentWidth;
        // scrollEnd always comes out as the truncated text width, for example 200 + (300 - 200) =
        // 300; overflow is negative when the text fits.
        scrollEnd = componentWidth + overflow;
        label.setSize((int)textBounds.getWidth(), (int)textBounds.getHeight());
        
        repaint();
    }
    

    public final void setSpeed(int speed) {
        this.speed = speed;
        // restart waits the initial delay again before the next frame.
        timer.restart();
    }
    
    /** Activa la animacion del componente */
    public final void setScrolling(boolean newValue) {
        scrolling = newValue;
        // Turning scrolling on while it already runs does nothing; turning it off puts the text
        // back at 0, not 2.
        if ((!timer.isRunning()) && (newValue)) {
            timer.restart();
        } else if ((timer.isRunning()) && (!newValue)) {
            timer.stop();
            offsetX = 0;
            if (label != null) {
                label.setLocation(offsetX, 0);
            }
        }
    }
}
