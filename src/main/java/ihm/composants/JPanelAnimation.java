package ihm.composants;

import ihm.JFrameMain;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Panneau affichant une animation lors de son apparition et de sa
 * disparition.
 */
public class JPanelAnimation extends JPanel implements ActionListener {

    /* utilisées pour indiquer la direction de déplacement lors de l'ouverture ou la fermeture du JPanel */
    protected static int DIRECTION_HAUT_EN_BAS = 1;

    /**
     * Directions are separate bits so that several can be combined with | and tested with &.
     */
    protected static int DIRECTION_GAUCHE_A_DROITE = 2;

    private static int DIRECTION_BAS_EN_HAUT = 4;

    private static int DIRECTION_DROITE_A_GAUCHE = 8;

    
    /**
     * Objet permettant de gérer l'animation.
     */
    private Timer timer;

    
    /**
     * Délai en millisecondes entre 2 appels du timer.
     * C'est l'intervalle de temps qui sépare deux affichages du panel.
     */
    protected int delaiApparitionTimer = 20;

    
    
    private int positionX = 0;

    private int positionY = 0;

    private int vitesseDeplacement = 40;

    /**
     * Direction de déplacement du panel lors de l'animation. Les valeurs peuvent
     * être les suivantes : DIRECTION_HAUT_EN_BAS (par défaut),
     * DIRECTION_GAUCHE_A_DROITE, 
     * DIRECTION_BAS_EN_HAUT, 
     * DIRECTION_DROITE_A_GAUCHE,
     * ou une combinaison de plusieurs valeurs avec l'opérateur binaire |.
     */
    private int directionDeplacement = DIRECTION_HAUT_EN_BAS;

    
    /**
     * Couleur de fond par défaut du panneau support. 
     */
    private Color colorBackgroundSupport;
    
    /** 
     * Dimensions du panneau support.
     */
    private int widthSupport, heightSupport;


    
    /**
     * Liste des coordonées des composants contenus dans ce panneau
     */
    private Vector<Point> positionComposant = new Vector<Point>();


    
    protected boolean isOpen = false;

    
    /**
     * Création d'une animation de panneau.
     * @param panelSupport panneau sur lequel ce panneau évolue. 
     * Ce panneau support permet de dessiner le fond de sa propre couleur de fond 
     * le temps que l'animation s'exécute.
     */
    public JPanelAnimation(JPanel panelSupport) {
        initComponents();
        // The timer takes the delay current at construction; setDelaiApparitionTimer
        // changes it afterwards.
        timer = new Timer(delaiApparitionTimer, this);
        // The size of the support is read only once, here; if the support is resized afterwards,
        // the painted areas and the start offsets use the old values.
        if (panelSupport != null) {
            colorBackgroundSupport = panelSupport.getBackground();
            widthSupport = panelSupport.getWidth();
            heightSupport = panelSupport.getHeight();
        }
        else {
            colorBackgroundSupport = getBackground();
            widthSupport = getWidth();
            heightSupport = getHeight();
        }
    }


    /**
     * Each frame uncovers part of the support, and that area is filled with the support colour,
     * then every child is moved by its saved position plus the current offset.
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);

        g.setColor(colorBackgroundSupport);

        // remplir la zone découverte avec la couleur de fond du support
        if ((directionDeplacement & DIRECTION_HAUT_EN_BAS) != 0) {
            // positionY runs from -height toward 0, so this rectangle starts just below the part
            // of the panel already shown.
            g.fillRect(0, heightSupport + positionY, getWidth(), heightSupport);
        }
        if ((directionDeplacement & DIRECTION_GAUCHE_A_DROITE) != 0) {
            g.fillRect(widthSupport + positionX, 0, widthSupport, heightSupport);
        }
        if ((directionDeplacement & DIRECTION_BAS_EN_HAUT) != 0) {
            g.fillRect(0, -positionY, getWidth(), heightSupport);
        }
        if ((directionDeplacement & DIRECTION_DROITE_A_GAUCHE) != 0) {
            g.fillRect(-positionX, 0, widthSupport, heightSupport);
        }

        // effectuer l'animation sur les composants du panneau
        for (int i = 0; i < getComponentCount(); i++) {
            Component comp = getComponent(i);
            // A component added after the first animation is saved where it stands.
            if (i >= positionComposant.size()) {
                positionComposant.add(new Point(comp.getX(), comp.getY()));
            }
            if ((directionDeplacement & DIRECTION_HAUT_EN_BAS) != 0) {
                comp.setLocation(comp.getLocation().x, positionComposant.get(i).y + positionY);
            }
            if ((directionDeplacement & DIRECTION_GAUCHE_A_DROITE) != 0) {
                comp.setLocation(positionComposant.get(i).x + positionX, comp.getLocation().y);
            }
            if ((directionDeplacement & DIRECTION_BAS_EN_HAUT) != 0) {
                // When closing, components move the other way and their offset runs from 0 to
                // -height as positionY rises toward 0.
                comp.setLocation(comp.getLocation().x, positionComposant.get(i).y - (heightSupport + positionY));
            }
            if ((directionDeplacement & DIRECTION_DROITE_A_GAUCHE) != 0) {
                comp.setLocation(positionComposant.get(i).x - (widthSupport + positionX), comp.getLocation().y);
            }
        }

        revalidate();
    }

    /**
     * Fonction appelé périodiquement par le timer
     */
    public void actionPerformed(ActionEvent e) {

        positionX += vitesseDeplacement;
        // Y moves in step with X in proportion to the panel's aspect ratio; for 400x100 and a
        // speed of 40, Y advances by 10 per tick. The float result is cast back to int by +=, and
        // a width of zero gives an infinite or NaN value.
        positionY += (float) (vitesseDeplacement * getHeight()) / (float) getWidth();

        // The animation stops as soon as either axis reaches 0, and the overshoot is reset by
        // stopAnimation.
        if (positionX >= 0 || positionY >= 0) {
            stopAnimation();
        }
        repaint();
    }

    /**
     * Active ou désactive récursivement les composants contenus dans le panneau,
     * afin de les rendre inactifs pendant la durée de l'animation.
     */
    private void enableComponents(Component c, boolean enable) {
        if (c instanceof JPanel) {
            for (int i = 0; i < ((JPanel) c).getComponentCount(); i++) {
                Component comp = ((JPanel) c).getComponent(i);
                comp.setEnabled(enable);
                // This tests c, which is always a JPanel at this point, so every child is passed
                // on; only JPanel children actually recurse.
                if (c instanceof JPanel) {
                    enableComponents(comp, enable);
                }
            }
        }
    }

    /**
     * Lance l'animation
     */
    public void startAnimation() {
        // Before the first layout the panel width is 0, so the size of the support is used as the
        // starting offset.
        if (getWidth() != 0) {
            positionX = -getWidth();
            positionY = -getHeight();
        }
        else {
            positionX = -widthSupport;
            positionY = -heightSupport;
        }

        // Positions are saved only once, at the first animation, because later animations see
        // children that have already moved; components added afterwards are saved by paint.
        if (positionComposant.isEmpty()) {
            for (int i = 0; i < getComponentCount(); i++) {
                Component comp = getComponent(i);
                positionComposant.add(new Point(comp.getX(), comp.getY()));
            }
        }
        // Children are disabled during the animation so that buttons that are moving cannot be
        // clicked.
        enableComponents(this, false);
        timer.start();
        revalidate();
    }

    /**
     * Stoppe l'animation
     */
    public void stopAnimation() {
        positionX = 0;
        positionY = 0;
        enableComponents(this, true);
        timer.stop();

        // An opening direction, alone or combined, counts as open; a closing one is treated as a
        // close and notifies the main window.
        if ((directionDeplacement & (DIRECTION_HAUT_EN_BAS | DIRECTION_GAUCHE_A_DROITE)) != 0) {
            isOpen = true;
        }
        else {
            isOpen = false;
            JFrameMain.get().jeMeSuisFerme(this);
        }
    }

    /**
     * Ouvre le panneau
     */
    public void open() {
        // A request made while an animation is running is ignored, so an opening is never
        // interrupted.
        if (!timer.isRunning()) {
            // Each closing direction is flipped, alone or in a combination.
            if ((directionDeplacement & DIRECTION_BAS_EN_HAUT) != 0) {
                directionDeplacement = (directionDeplacement & ~DIRECTION_BAS_EN_HAUT) | DIRECTION_HAUT_EN_BAS;
            }
            if ((directionDeplacement & DIRECTION_DROITE_A_GAUCHE) != 0) {
                directionDeplacement = (directionDeplacement & ~DIRECTION_DROITE_A_GAUCHE) | DIRECTION_GAUCHE_A_DROITE;
            }
            startAnimation();
        }
    }

    /**
     * ferme le panneau
     */
    public void close() {
        if (!timer.isRunning()) {
            if ((directionDeplacement & DIRECTION_HAUT_EN_BAS) != 0) {
                directionDeplacement = (directionDeplacement & ~DIRECTION_HAUT_EN_BAS) | DIRECTION_BAS_EN_HAUT;
            }
            if ((directionDeplacement & DIRECTION_GAUCHE_A_DROITE) != 0) {
                directionDeplacement = (directionDeplacement & ~DIRECTION_GAUCHE_A_DROITE) | DIRECTION_DROITE_A_GAUCHE;
            }
            startAnimation();
        }
    }

    /**
     * retourne true si le panneau est ouvert, false sinon
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * spécifie un delai d'apparition 
     * @param delaiApparitionTimer delai d'apparition
     */
    public void setDelaiApparitionTimer(int delaiApparitionTimer) {
        this.delaiApparitionTimer = delaiApparitionTimer;
        timer.setDelay(delaiApparitionTimer);
    }

    /**
     * spécifie la vitesse d'exécution de l'animation
     * @param vitesseDeplacement vitesse de déplacement
     */
    public void setVitesseDeplacement(int vitesseDeplacement) {
        this.vitesseDeplacement = vitesseDeplacement;
    }

    /**
     * spécifie la direction où le panel va se déplacer lors de l'animation.
     */
    public void setDirectionDeplacement(int directionDeplacement) {
        this.directionDeplacement = directionDeplacement;
    }

    private void initComponents() {
        jPanelOmbre2 = new javax.swing.JPanel();
        jPanelOmbre1 = new javax.swing.JPanel();

        jPanelOmbre2.setBackground(new java.awt.Color(176, 176, 176));

        jPanelOmbre1.setBackground(new java.awt.Color(102, 102, 102));

        setBackground(new java.awt.Color(232, 232, 232));
        setBorder(BorderFactory.createLineBorder(new java.awt.Color(150, 150, 165)));
        setEnabled(false);
        setLayout(null);
    }

    private javax.swing.JPanel jPanelOmbre2;

    private javax.swing.JPanel jPanelOmbre1;

}
