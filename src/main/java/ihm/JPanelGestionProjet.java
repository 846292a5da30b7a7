package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import models.JListCellRendererFaits;
import models.JListCellRendererRegles;
import models.JListMonModele;

/**
 * Panel de gestion du projet courant.
 * <p>
 * Contenu de ce panel :<br>
 * - Un intitulé et description du projet<br>
 * - Une liste visuelle des règles du projet<br>
 * - Une liste visuelle des faits du projet<br>
 *
 * <p>
 * Le nom et la description du projet sont modifiables directement depuis
 * cette vue.
 */
public class JPanelGestionProjet extends JPanelAnimation {

    /**
     * Constructeur de la classe. Init des différents composants graphique.
     *
     * @param support JPanel de support pour l'animation.
     */
    public JPanelGestionProjet(JPanel support) {
        // The lists are created in initComponents, so it must run before the renderers and models
        // below are attached to them.
        super(support);
        initComponents();

        // Direction de l'animation
        setDirectionDeplacement(DIRECTION_GAUCHE_A_DROITE);

        // Régles graphiques des JList
        jListRegles.setCellRenderer(new JListCellRendererRegles());
        jListFaits.setCellRenderer(new JListCellRendererFaits());

        // Init des models utilisés pour l'affichage des listes
        jListRegles.setModel(new JListMonModele());
        // refreshJlists casts both list models to JListMonModele, so these models must stay in
        // place for the panel's lifetime.
        jListFaits.setModel(new JListMonModele());
    }

    @Override
    public void open() {
        // The parent open runs first, then the fields and lists are loaded from whatever project
        // JFrameMain holds at this moment.
        super.open();

        // Récupère le projet courant et init les champs de saisie
        jTextFieldIntituleProjet.setText(JFrameMain.get().getProjet().getNom());
        // Each setText here fires the caret listener, which writes the same value straight back
        // into the project, so this has no net effect on the project.
        jTextFieldDescriptionProjet.setText(JFrameMain.get().getProjet().getDescription());
        // Affiche les données des Jlists
        refreshJlists();
    }

    /**
     * Retourne le nom du projet. C'est le champ de texte qui fait foi.
     *
     * @return Nom du projet.
     */
    String getNameProjet() {
        // The field is read rather than the project, because the field is what the user sees; the
        // caret listener keeps the project in step with it.
        return jTextFieldIntituleProjet.getText();
    }


    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTextFieldIntituleProjet = new JTextField();
        jTextFieldDescriptionProjet = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jButtonChargerFaits = new JButton();
        jButtonChargerRegles = new JButton();
        jScrollPane3 = new JScrollPane();
        jListRegles = new JList<>();
        jScrollPane1 = new JScrollPane();
        jListFaits = new JList<>();

        // With no layout manager, every component below is placed only by its setBounds call, and
        // nothing resizes with the panel.
        setLayout(null);

        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel1.setForeground(new java.awt.Color(102, 102, 102));
        jLabel1.setText("Intitulé du projet");
        add(jLabel1);
        jLabel1.setBounds(40, 40, 97, 14);

        jLabel2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel2.setForeground(new java.awt.Color(102, 102, 102));
        jLabel2.setText("Descriptif du projet");
        add(jLabel2);
        jLabel2.setBounds(40, 80, 109, 14);

        jTextFieldIntituleProjet.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jTextFieldIntituleProjetMouseEntered(evt);
            }
        });
        // Any caret movement, including one caused by setText, copies the whole field into the
        // project name, so the project never lags behind the field.
        jTextFieldIntituleProjet.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                jTextFieldIntituleProjetCaretUpdate(evt);
            }
        });
        add(jTextFieldIntituleProjet);
        jTextFieldIntituleProjet.setBounds(170, 40, 200, 20);

        jTextFieldDescriptionProjet.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jTextFieldDescriptionProjetMouseEntered(evt);
            }
        });
        // Same rule as the name field: the description is copied into the project on every caret
        // change.
        jTextFieldDescriptionProjet.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent evt) {
                jTextFieldDescriptionProjetCaretUpdate(evt);
            }
        });
        add(jTextFieldDescriptionProjet);
        jTextFieldDescriptionProjet.setBounds(170, 80, 390, 20);

        jLabel3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel3.setForeground(new java.awt.Color(153, 153, 153));
        jLabel3.setText("Base de règles");
        add(jLabel3);
        jLabel3.setBounds(40, 130, 82, 14);

        jLabel4.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel4.setForeground(new java.awt.Color(153, 153, 153));
        jLabel4.setText("Bases de faits");
        add(jLabel4);
        jLabel4.setBounds(40, 330, 78, 14);

        jButtonChargerFaits.setFont(new Font("Tahoma", Font.BOLD, 11));
        jButtonChargerFaits.setForeground(new java.awt.Color(0, 51, 204));
        jButtonChargerFaits.setText("Ajouter / Modifier");
        jButtonChargerFaits.setOpaque(false);
        jButtonChargerFaits.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jButtonChargerFaitsMouseEntered(evt);
            }
        });
        jButtonChargerFaits.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonChargerFaitsActionPerformed(evt);
            }
        });
        add(jButtonChargerFaits);
        jButtonChargerFaits.setBounds(310, 350, 140, 30);

        jButtonChargerRegles.setFont(new Font("Tahoma", Font.BOLD, 11));
        jButtonChargerRegles.setForeground(new java.awt.Color(0, 153, 102));
        jButtonChargerRegles.setText("Ajouter / Modifier");
        jButtonChargerRegles.setOpaque(false);
        jButtonChargerRegles.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jButtonChargerReglesMouseEntered(evt);
            }
        });
        jButtonChargerRegles.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonChargerReglesActionPerformed(evt);
            }
        });
        add(jButtonChargerRegles);
        jButtonChargerRegles.setBounds(310, 150, 140, 30);

        // Single selection in both lists; these lists are for display, and the editing is done in
        // the panels opened by the buttons.
        jListRegles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jListRegles.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jListReglesMouseEntered(evt);
            }
        });
        jScrollPane3.setViewportView(jListRegles);

        add(jScrollPane3);
        jScrollPane3.setBounds(60, 150, 230, 160);

        jListFaits.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jListFaits.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jListFaitsMouseEntered(evt);
            }
        });
        jScrollPane1.setViewportView(jListFaits);

        add(jScrollPane1);
        jScrollPane1.setBounds(60, 350, 230, 160);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Rafraichit les JList pour afficher les faits et les règles du projet à
     * l'utilisateur.
     */
    public void refreshJlists() {
        ((JListMonModele) jListRegles.getModel()).setVectorData(JFrameMain.get().getProjet().getRegles());
        ((JListMonModele) jListFaits.getModel()).setVectorData(JFrameMain.get().getProjet().getFaits());
    }

    /**
     * Rafraichit les JTextField avec les données du projet courant.
     */
    public void refreshJTextField() {
        // Récupère le projet courant et init les champs de saisie
        jTextFieldIntituleProjet.setText(JFrameMain.get().getProjet().getNom());
        // As in open, setting the text fires the caret listener, which writes the value back into
        // the project unchanged.
        jTextFieldDescriptionProjet.setText(JFrameMain.get().getProjet().getDescription());
    }

    /**
     * Permet de rafraichir l'aide au premier plan.
     */
    private void jButtonChargerReglesMouseEntered(MouseEvent evt) {// GEN-FIRST:event_jButtonChargerReglesMouseEntered
        JFrameMain.get().setTexteAide("Ajouter ou supprimer des règles du projet.");
    }// GEN-LAST:event_jButtonChargerReglesMouseEntered

    /**
     * Permet de rafraichir l'aide au premier plan.
     */
    private void jButtonChargerFaitsMouseEntered(MouseEvent evt) {// GEN-FIRST:event_jButtonChargerFaitsMouseEntered
        JFrameMain.get().setTexteAide("Ajouter ou supprimer des faits du projet.");
    }// GEN-LAST:event_jButtonChargerFaitsMouseEntered

    /**
     * Permet de rafraichir l'aide au premier plan.
     */
    private void jTextFieldIntituleProjetMouseEntered(MouseEvent evt) {// GEN-FIRST:event_jTextFieldIntituleProjetMouseEntered
        // The help texts include bold tags, which the help area is expected to render.
        JFrameMain.get().setTexteAide("Vous avez la possibilité d'<B>identifier</B> votre projet par un nom ou un numéro.");
    }// GEN-LAST:event_jTextFieldIntituleProjetMouseEntered

    /**
     * Permet de rafraichir l'aide au premier plan.
     */
    private void jTextFieldDescriptionProjetMouseEntered(MouseEvent evt) {// GEN-FIRST:event_jTextFieldDescriptionProjetMouseEntered
        JFrameMain.get().setTexteAide("Vous pouvez donner une brève <B>description</B> de votre projet.");
    }// GEN-LAST:event_jTextFieldDescriptionProjetMouseEntered

    /**
     * Permet de rafraichir l'aide au premier plan.
     */
    private void jListFaitsMouseEntered(MouseEvent evt) {// GEN-FIRST:event_jListFaitsMouseEntered
        JFrameMain.get().setTexteAide("Liste des <B>faits</B> ajoutés au projet.");
    }// GEN-LAST:event_jListFaitsMouseEntered

    /**
     * Permet de rafraichir l'aide au premier plan.
     */
    private void jListReglesMouseEntered(MouseEvent evt) {// GEN-FIRST:event_jListReglesMouseEntered
        JFrameMain.get().setTexteAide("Liste des <B>règles</B> ajoutés au projet.");
    }// GEN-LAST:event_jListReglesMouseEntered

    /**
     * Rules are not edited here; the button hands over to the rules panel owned by JFrameMain.
     */
    private void jButtonChargerReglesActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonChargerReglesActionPerformed
        JFrameMain.get().addPanelRegles();
    }// GEN-LAST:event_jButtonChargerReglesActionPerformed

    /**
     * Facts are likewise edited in the facts panel opened by JFrameMain.
     */
    private void jButtonChargerFaitsActionPerformed(ActionEvent evt) {// GEN-FIRST:event_jButtonChargerFaitsActionPerformed
        JFrameMain.get().addPanelFaits();
    }// GEN-LAST:event_jButtonChargerFaitsActionPerformed

    private void jTextFieldIntituleProjetCaretUpdate(CaretEvent evt) {// GEN-FIRST:event_jTextFieldIntituleProjetCaretUpdate
        // The full text is written every time, so an empty field gives the project an empty name
        // rather than keeping the old one.
        JFrameMain.get().getProjet().setNom(jTextFieldIntituleProjet.getText());
    }// GEN-LAST:event_jTextFieldIntituleProjetCaretUpdate

    private void jTextFieldDescriptionProjetCaretUpdate(CaretEvent evt) {// GEN-FIRST:event_jTextFieldDescriptionProjetCaretUpdate
        // An empty field likewise gives the project an empty description.
        JFrameMain.get().getProjet().setDescription(jTextFieldDescriptionProjet.getText());
    }// GEN-LAST:event_jTextFieldDescriptionProjetCaretUpdate

    /**
     * Permet la suppression du nom du projet ainsi que de la description du
     * projet
     */
    public void viderLesChamps() {
        // Clearing the field fires the caret listener, so the project name itself becomes empty,
        // not only the display.
        jTextFieldIntituleProjet.setText("");
        // The project description is emptied the same way through its caret listener.
        jTextFieldDescriptionProjet.setText("");
        // The lists are reloaded from the current project, so they show empty only if that project
        // holds no rules or facts.
        refreshJlists();
        // The rule and fact summary texts in the main frame are refreshed after the lists, so they
        // match the same project state.
        JFrameMain.get().refreshTexteInformationRegles();
        JFrameMain.get().refreshTexteInformationFaits();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButtonChargerFaits;
    private JButton jButtonChargerRegles;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JList jListFaits;
    private JList jListRegles;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    private JTextField jTextFieldDescriptionProjet;
    private JTextField jTextFieldIntituleProjet;
    // End of variables declaration//GEN-END:variables
}
