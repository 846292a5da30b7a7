package ihm.composants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * JLabel affichant un texte qui défile caractere par caractere.
 */
public class JLabelFadeOut extends JLabel implements ActionListener {

    /**
     * Objet permettant de gérer l'animation.
     */
    private Timer timer;

    /**
     * Délai en millisecondes entre l'apparition de chaque caractere de cette
     * chaine.
     */
    protected int delaiApparitionCaractere = 12;

    /**
     * nombre de caracteres, derrière la position courante, affichés
     * avec une couleur en dégradé.
     */
    protected int nbreCaractereColor = 30;

    /**
     * position du caractere courant dans le JLabel
     */
    protected int positionTexteCourant = 0;

    /**
     * chaine en cours d'affichage
     */
    protected String texteComplet = "";


    /**
     * Crée un JLabel permettant l'affichage d'un texte qui défile caractere par caractere.
     */
    public JLabelFadeOut() {
        if (timer == null) {
            timer = new Timer(delaiApparitionCaractere, this);
        }
    }
    
    /**
     * Crée un JLabel permettant l'affichage d'un texte qui défile caractere par caractere.
     * @param texte texte affiché.
     */
    public JLabelFadeOut(String texte) {
        this();
        setText(texte);
    }
    
    /* actions effectuées à chaque expiration du timer
     */
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // The animation runs nbreCaractereColor steps past the end of the text so the gradient can
        // fade out on the last characters before the timer stops.
        if (positionTexteCourant < texteComplet.length() + nbreCaractereColor) {
            StringBuffer sb = new StringBuffer();
            sb.append("<HTML>");
            int j = 0;
            // Only characters before the current position are emitted; the rest of the text stays
            // hidden.
            while (j < positionTexteCourant && j < texteComplet.length()) {
                char c = texteComplet.charAt(j);
                // tester si balise
                if (c == '<') {
                    // A tag is copied whole and at once so that no broken markup reaches the
                    // label; if there is no '>', only the '<' is copied, so j advances by one
                    // character.
                    String startString = texteComplet.substring(j, texteComplet.length());
                    int indexofFermeture = startString.indexOf('>');
                    String balise = startString.substring(0, Math.max(indexofFermeture, 0) + 1);
                    j += balise.length() - 1;
                    sb.append(balise);
                }
                // tester si code html
                else if (c == '&') {
                    // HTML entities such as &nbsp; are copied whole up to ';' so the label never
                    // receives a partial entity; with no ';', only the '&' is copied.
                    String startString = texteComplet.substring(j, texteComplet.length());
                    int indexofFermeture = startString.indexOf(';');
                    String balise = startString.substring(0, Math.max(indexofFermeture, 0) + 1);
                    j += balise.length() - 1;
                    sb.append(balise);
                }
                else if (j <= positionTexteCourant - nbreCaractereColor) {
                    sb.append(c);
                }
                else {
                    // The grey level goes from 1 for the oldest tinted character to 15 for the
                    // newest; with 30 tinted characters and a distance of 15, hex = 15 - 210/30 =
                    // 8, giving #888888.
                    int hex = 15 - (14 * (positionTexteCourant - j)) / nbreCaractereColor;
                    String colorI = Integer.toHexString(hex);
                    
                    sb.append("<font color=\"#" + colorI + colorI + colorI + colorI + colorI + colorI + "\">");
                    // The newest fifth of the tinted characters, for example the last 6 out of 30,
                    // are also shown in bold.
                    if (j >= positionTexteCourant - nbreCaractereColor / 5) {
                        sb.append("<B>");
                    }
                    sb.append(c);
                    if (j >= positionTexteCourant - nbreCaractereColor / 5) {
                        sb.append("</B>");
                    }
                    sb.append("</font>");
                }
                j++;
            }
            
            // A cursor follows the text only while characters remain to be revealed.
            if (positionTexteCourant < texteComplet.length() ) {
                sb.append("<font color=\"#BAFFEF\">");
                sb.append("  |");
                sb.append("</font>");
            }
            positionTexteCourant++;
            sb.append("</HTML>");
            // super.setText is called because this class's setText only stores the text and resets
            // the position.
            super.setText(sb.toString());
        }
        else {
            timer.stop();
        }
    }

    /**
     * Démarre l'animation (affichage progressif du JLabel)
     */
    public void start() {
        positionTexteCourant = 0;
        // restart rather than start, so a running animation begins again from the first character.
        timer.restart();
    }

    /**
     * Change le texte du JLabel.
     * L'animation n'est pas exécutée. Utilisez la méthode start() pour l'exécuter.
     * @param texte le nouveau texte à afficher.
     */
    @Override
    public void setText(String texte) {
        // Only the text is stored; the label stays unchanged until start() runs the animation.
        texteComplet = texte;
        positionTexteCourant = 0;
    }
    
    
    /**
     * Change le delai d'apparition d'un caractere.
     * @param delaiApparitionCaractere délai d'apparition d'un nouveau caractere en millisecondes.
     */
    public void setDelaiApparitionCaractere(int delaiApparitionCaractere) {
        this.delaiApparitionCaractere = delaiApparitionCaractere;
        timer.setDelay(delaiApparitionCaractere);
    }

    
    /**
     * Change le nombre de caracteres affichés en dégradé de couleur
     * @param nbreCaractereColor nombre de caracteres en dégradé
     */
    public void setNbreCaractereColor(int nbreCaractereColor) {
        this.nbreCaractereColor = nbreCaractereColor;
    }

}
