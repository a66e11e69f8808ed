/*
 * Timer callback that makes a PlayButton2 blink by handing it synthetic mouse events, alternating
 * MOUSE_ENTERED and MOUSE_EXITED so its rollover state flips on each tick. blinkOn starts false,
 * so the first tick sends MOUSE_ENTERED.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

final class BlinkListener implements ActionListener{

		private boolean blinkOn;
		private PlayButton2 button;
		
		BlinkListener( PlayButton2 button ){
			this.button = button;
			blinkOn = false;
		}

		public final void actionPerformed(ActionEvent e)
		{
			// generate a mouseevent, so it will be automatically painted
			if (blinkOn) {
	
				MouseEvent me = new MouseEvent( button,
						MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0,
						1, 1, 0, false );
				button.processMouseEvent( me );
	
			} else {
				MouseEvent me = new MouseEvent( button,
						MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0,
						1, 1, 0, false );
				button.processMouseEvent( me );
			}
			blinkOn = !blinkOn;
		}
	}
