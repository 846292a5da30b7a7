/*
 * Exercises two Swing components: a label whose text is revealed by repeated timer ticks until it
 * settles on the full string wrapped in HTML tags, and a panel that opens and closes with an
 * animation along combined directions. The panel test runs wholly on the event dispatch thread and
 * stops each animation by hand before checking its state.
 */
package ihm.composants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.time.Duration;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ComposantsTest {

    @Test
    void unChevronOuUnEtCommercialSansFermetureSAffichentEtLAnimationSeTermine() {
        String texte = "a < b & c";
        JLabelFadeOut label = new JLabelFadeOut(texte);
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            // With a null event the label is ticked 9 + 30 = 39 times, more than once per
            // character, and the preemptive timeout fails the test if the loop does not finish in
            // ten seconds.
            for (int i = 0; i < texte.length() + 30; i++) label.actionPerformed(null);
        });
        // The '<' and '&' with no closing tag or entity are expected verbatim inside the HTML
        // wrapper.
        assertEquals("<HTML>a < b & c</HTML>", label.getText());
    }

    @Test
    void uneCombinaisonDeDirectionsOuvrePuisFermeEtUnComposantAjouteEnsuiteSeDessine() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JPanelAnimation panneau = new JPanelAnimation(null);
            panneau.add(new JButton("premier"));
            panneau.setDirectionDeplacement(JPanelAnimation.DIRECTION_HAUT_EN_BAS | JPanelAnimation.DIRECTION_GAUCHE_A_DROITE);
            panneau.open();
            panneau.stopAnimation();
            assertTrue(panneau.isOpen());

            JButton ajoute = new JButton("ajouté");
            panneau.add(ajoute);
            // A child added after opening is placed at (10, 20); painting the panel at full size
            // must leave that position unchanged.
            ajoute.setLocation(10, 20);
            panneau.setSize(200, 100);
            panneau.paint(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
            assertEquals(new Point(10, 20), ajoute.getLocation());

            panneau.close();
            panneau.stopAnimation();
            assertFalse(panneau.isOpen());
        });
    }
}
