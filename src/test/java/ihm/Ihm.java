/*
 * Test helpers that drive the Swing interface as a user would. Every read or change of a component
 * runs on the event dispatch thread through edt, and attendre polls until the interface reaches an
 * expected state. Finder methods walk the component tree of the main window or of any other
 * showing window, and the click helpers wait until a button is usable before clicking. When a
 * click opens a modal dialog, the click is posted without waiting. dialogue, choisirFichier or
 * repondre then find and answer that dialog from the test thread.
 */
package ihm;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import ihm.composants.JLabelFadeOut;
import ihm.composants.JPanelAnimation;

/**
 * Ce que fait l'utilisateur dans les tests: cliquer, saisir, répondre aux boites de dialogue,
 * attendre la fin des animations.
 */
final class Ihm {

    /**
     * Upper bound on any single wait in attendre; going past it fails the current test instead of
     * leaving it hanging.
     */
    static final long ATTENTE_MAX_MS = 20000;

    /**
     * Runs the action on the event dispatch thread and blocks until it ends. Any exception,
     * checked or not, reaches the caller wrapped in a RuntimeException. Calling it from the event
     * dispatch thread itself throws an Error from invokeAndWait.
     */
    static <T> T edt(Callable<T> action) {
        FutureTask<T> tache = new FutureTask<>(action);
        try {
            SwingUtilities.invokeAndWait(tache);
            return tache.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void edt(Runnable action) {
        edt(() -> { action.run(); return null; });
    }

    /**
     * Polls the condition on the event dispatch thread every 20 ms. The deadline is checked only
     * after a false result, so a condition that is already true never sleeps.
     */
    static void attendre(Callable<Boolean> condition) {
        long fin = System.currentTimeMillis() + ATTENTE_MAX_MS;
        while (!edt(condition)) {
            if (System.currentTimeMillis() > fin) fail("condition non atteinte en " + ATTENTE_MAX_MS + " ms");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Shows the window returned by JFrameMain.get() and returns that same window.
     */
    static JFrameMain fenetre() {
        return edt(() -> {
            JFrameMain.get().setVisible(true);
            return JFrameMain.get();
        });
    }

    /**
     * Depth-first search below racine in getComponents order, so index 0 is the first match met;
     * racine itself is never tested. A matching component that is also a container is both kept
     * and searched.
     */
    static <T extends Component> List<T> tous(Container racine, Class<T> type) {
        List<T> liste = new ArrayList<>();
        for (Component c : racine.getComponents()) {
            if (type.isInstance(c)) liste.add(type.cast(c));
            if (c instanceof Container) liste.addAll(tous((Container) c, type));
        }
        return liste;
    }

    /**
     * Exact, case-sensitive match on the button or menu item text.
     */
    static List<AbstractButton> boutons(Container racine, String texte) {
        return tous(racine, AbstractButton.class).stream().filter(b -> texte.equals(b.getText())).toList();
    }

    /**
     * Returns the first match in search order, or null when no button has that text.
     */
    static AbstractButton bouton(Container racine, String texte) {
        List<AbstractButton> boutons = boutons(racine, texte);
        return boutons.isEmpty() ? null : boutons.get(0);
    }

    /** Le bouton ou l'élément de menu d'une fenetre affichée. */
    static AbstractButton boutonAffiche(String texte) {
        // Windows that are not showing are skipped. Only the first match in each window is
        // checked, and it must itself be showing, so a hidden menu item is not returned.
        for (Window w : Window.getWindows()) {
            AbstractButton b = w.isShowing() ? bouton(w, texte) : null;
            if (b != null && b.isShowing()) return b;
        }
        return null;
    }

    /** Clique quand le bouton est actif; attendreLaFin est false quand le clic ouvre une boite modale. */
    static void cliquer(AbstractButton b, boolean attendreLaFin) {
        // Waits until the button is on screen and enabled, for example once an animation has
        // re-enabled it.
        attendre(() -> b.isShowing() && b.isEnabled());
        // Inside edt, doClick returns only after the action listeners ran. invokeLater lets the
        // test thread go on; otherwise a modal dialog opened by the click would keep the test
        // thread waiting until that dialog closed.
        if (attendreLaFin) edt(() -> b.doClick());
        else SwingUtilities.invokeLater(b::doClick);
    }

    static void cliquer(Container racine, String texte, boolean attendreLaFin) {
        // The button is looked up on the event dispatch thread before the wait starts.
        cliquer(edt(() -> bouton(racine, texte)), attendreLaFin);
    }

    static void cliquer(Container racine, String texte) {
        cliquer(racine, texte, true);
    }

    /** Ouvert, animation finie et composants réactivés. */
    static void attendreOuvert(JPanelAnimation panneau) {
        // The panel counts as open only once isOpen is true, it is showing and every direct child
        // is enabled again; deeper children are not checked.
        attendre(() -> {
            if (!panneau.isOpen() || !panneau.isShowing()) return false;
            for (Component c : panneau.getComponents()) {
                if (!c.isEnabled()) return false;
            }
            return true;
        });
    }

    /**
     * Clicks the main-window button with that text, then waits for both the work panel and its
     * menu panel to finish opening.
     */
    static void ouvrir(String bouton, JPanelAnimation panneau, JPanelAnimation menu) {
        cliquer(JFrameMain.get().getContentPane(), bouton);
        attendreOuvert(panneau);
        attendreOuvert(menu);
    }

    /**
     * Waits for the component to appear, then looks it up once more on the event dispatch thread
     * to return it.
     */
    static <T extends Component> T dialogue(Class<T> type) {
        attendre(() -> trouverDansDialogue(type) != null);
        return edt(() -> trouverDansDialogue(type));
    }

    private static <T extends Component> T trouverDansDialogue(Class<T> type) {
        for (Window w : Window.getWindows()) {
            // The main window is skipped, so only dialogs and other windows are searched. A window
            // of the requested type is returned itself before its children are searched.
            if (w.isShowing() && w != JFrameMain.get()) {
                if (type.isInstance(w)) return type.cast(w);
                List<T> trouves = tous(w, type);
                if (!trouves.isEmpty()) return trouves.get(0);
            }
        }
        return null;
    }

    /**
     * Selects the file and approves it as the chooser's own button would. It then waits until the
     * chooser is hidden, so the caller sees the result of the action.
     */
    static void choisirFichier(File fichier) {
        JFileChooser fc = dialogue(JFileChooser.class);
        edt(() -> {
            fc.setSelectedFile(fichier);
            fc.approveSelection();
        });
        attendre(() -> !fc.isShowing());
    }

    static JOptionPane repondre(boolean ok) {
        JOptionPane question = dialogue(JOptionPane.class);
        // The label is read from the look-and-feel resources for the pane's locale, so the click
        // matches the text shown on the OK button or, when ok is false, the Cancel button.
        String texte = UIManager.getString(ok ? "OptionPane.okButtonText" : "OptionPane.cancelButtonText",
                question.getLocale());
        cliquer(question, texte);
        // The pane is returned after it closes, so the caller can still read its message.
        attendre(() -> !question.isShowing());
        return question;
    }

    static void saisir(javax.swing.text.JTextComponent champ, String texte) {
        edt(() -> champ.setText(texte));
    }

    /**
     * Delivers a mouse event of the given id through dispatchEvent: one click at point (1,1), no
     * modifiers, left button.
     */
    static void souris(Component c, int id) {
        edt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 1, 1, 1, false,
                MouseEvent.BUTTON1)));
    }

    /**
     * Selects the row first, then sends a mouse release on the list, as a user's click would end.
     */
    static void cliquerListe(JList<?> liste, int index) {
        edt(() -> liste.setSelectedIndex(index));
        souris(liste, MouseEvent.MOUSE_RELEASED);
    }

    /** Attend que le texte soit entièrement affiché dans une zone d'aide ou de statistiques. */
    static void attendreTexte(String texte) {
        attendre(() -> labelAffichant(texte) != null);
    }

    /**
     * Returns the first fade-out label in the main window whose text contains texte, or null. The
     * substring match lets callers check one part of a longer HTML text.
     */
    static JLabelFadeOut labelAffichant(String texte) {
        for (JLabelFadeOut label : tous(JFrameMain.get().getContentPane(), JLabelFadeOut.class)) {
            if (label.getText().contains(texte)) return label;
        }
        return null;
    }
}
