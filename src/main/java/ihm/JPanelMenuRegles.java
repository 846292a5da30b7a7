/*
 * Panel holding the three rule-base buttons (Vider, Charger..., Enregistrer...), whose actions all
 * go through the shared main window returned by JFrameMain.get() and the rule list of its project.
 * Hovering a button writes a help text into that window, and clicking calls the main window's load
 * or save routine or clears the rules itself. As a JPanelAnimation, it slides into view over the
 * support panel given to the constructor.
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panneau contenant le menu de gestion de la base des règles.
 */
public class JPanelMenuRegles extends JPanelAnimation {

    private JButton jButtonCharger;

    private JButton jButtonEnregistrer;

    private JButton jButtonVider;

    
    /**
     * Construit le panneau du menu des règles.
     * @param support panneau sur lequel ce panneau va être affiché.
     * Ce panneau support permet de dessiner le fond de sa propre couleur de fond
     * le temps que l'animation s'exécute.
     */
    public JPanelMenuRegles(JPanel support) {
        // The superclass reads the support panel's background colour and size here, so support
        // must already have its final size for the uncovered area to be painted correctly.
        super(support);
        initComponents();
        // Removes the line border that JPanelAnimation sets in its own initialisation, leaving the
        // buttons borderless on the transparent panel.
        setBorder(null);
    }

    private void initComponents()//GEN-BEGIN:initComponents
    {
        jButtonVider = new JButton();
        jButtonEnregistrer = new JButton();
        jButtonCharger = new JButton();

        setOpaque(false);
        // With no layout manager, each button keeps the bounds set below; JPanelAnimation saves
        // these positions at the first animation and shifts them while sliding.
        setLayout(null);

        jButtonVider.setFont(new java.awt.Font("Tahoma", 1, 11));
        jButtonVider.setForeground(new java.awt.Color(0, 153, 102));
        jButtonVider.setText("Vider");
        jButtonVider.setOpaque(false);
        jButtonVider.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButtonViderMouseEntered(evt);
            }
        });

        jButtonVider.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonViderActionPerformed(evt);
            }
        });

        add(jButtonVider);
        // Buttons are added in the order Vider, Enregistrer, Charger, but their x offsets place
        // them on screen as Vider (150), Charger (210), Enregistrer (300).
        jButtonVider.setBounds(150, 0, 61, 30);

        jButtonEnregistrer.setFont(new java.awt.Font("Tahoma", 1, 11));
        jButtonEnregistrer.setForeground(new java.awt.Color(0, 153, 102));
        jButtonEnregistrer.setText("Enregistrer...");
        jButtonEnregistrer.setOpaque(false);
        jButtonEnregistrer.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButtonEnregistrerMouseEntered(evt);
            }
        });

        jButtonEnregistrer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonEnregistrerActionPerformed(evt);
            }
        });

        add(jButtonEnregistrer);
        jButtonEnregistrer.setBounds(300, 0, 110, 30);

        jButtonCharger.setFont(new java.awt.Font("Tahoma", 1, 11));
        jButtonCharger.setForeground(new java.awt.Color(0, 153, 102));
        jButtonCharger.setText("Charger...");
        jButtonCharger.setOpaque(false);
        jButtonCharger.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButtonChargerMouseEntered(evt);
            }
        });

        jButtonCharger.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChargerActionPerformed(evt);
            }
        });

        add(jButtonCharger);
        jButtonCharger.setBounds(210, 0, 90, 30);

    }//GEN-END:initComponents

    
    /**
     * The confirmation dialog is shown only when rules exist; with an empty base the clear runs at
     * once, since nothing would be lost.
     */
    private void jButtonViderActionPerformed(ActionEvent evt) {
        int reponse;
        if (!JFrameMain.get().getProjet().getRegles().isEmpty())
            reponse = JOptionPane.showConfirmDialog(
                JFrameMain.get(),
                "<HTML>La base de règle actuelle va être vidé. <BR/>" + "Etes vous sur de continuer?</HTML>",
                "Vider la base de règles", JOptionPane.OK_CANCEL_OPTION);
        else
            reponse = JOptionPane.YES_OPTION;

        // OK_OPTION and YES_OPTION are both 0 in JOptionPane, so pressing OK confirms, while
        // Cancel (2) or closing the dialog (-1) leaves the rules unchanged.
        if (reponse == JOptionPane.YES_OPTION) {
            // The rule list is emptied first so that the field reset, list refresh and information
            // text below all read the cleared base.
            JFrameMain.get().getProjet().getRegles().clear();
            JFrameMain.get().getJPanelGestionRegles().viderLesChamps();
            JFrameMain.get().getJPanelGestionRegles().refreshJListRegles();
            JFrameMain.get().refreshTexteInformationRegles();
        }
    }

    private void jButtonChargerActionPerformed(ActionEvent evt) {
        // After loading, the rule list in the management panel is refreshed so it shows the rules
        // just read.
        JFrameMain.get().chargerFichierRegles();
        JFrameMain.get().getJPanelGestionRegles().refreshJListRegles();
    }

    private void jButtonEnregistrerActionPerformed(ActionEvent evt) {
        JFrameMain.get().enregistrementFichierRegles();
    }

    private void jButtonViderMouseEntered(MouseEvent evt) {
        JFrameMain.get().setTexteAide("Vide la base de règles.");
    }

    private void jButtonChargerMouseEntered(MouseEvent evt) {
        // The help text is HTML describing the file format: lines starting with # are comments,
        // and a rule runs REGLE name, SI, one premise per line (optionally prefixed by NON),
        // ALORS, conclusion, FIN.
        JFrameMain.get()
            .setTexteAide(
                "Vous pouvez <B>charger</B> un fichier contenant "
                    + "des <B>règles</B> de la forme:<BR/><BR/><BR/>" + "#commentaire"
                    + "<BR/><B>REGLE</B> r1" + "<BR/><B>SI</B>" + "<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                    + "Premisse1" + "<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "Premisse2"
                    + "<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<B>NON</B>" + " Premisse3"
                    + "<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "Premisse4" + "<BR/><B>ALORS</B>"
                    + "<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + "Conclusion" + "<BR/><B>FIN</B>");
    }

    private void jButtonEnregistrerMouseEntered(MouseEvent evt) {
        JFrameMain.get().setTexteAide("Enregistrer la base de règles dans un fichier.");
    }

}
