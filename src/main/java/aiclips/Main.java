package aiclips;

import ihm.JFrameMain;

import javax.swing.SwingUtilities;

/**
 * Démarre l'application: affiche la fenetre principale.
 */
public class Main {

	public static void main(String[] args) {
		// Swing components must be created and shown on the event dispatch thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JFrameMain.get().setVisible(true);
			}
		});
	}
}
