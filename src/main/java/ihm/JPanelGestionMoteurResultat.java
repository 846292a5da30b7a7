/*
 * Shows the outcome of an inference run in three lists (base facts, facts added during processing,
 * and the agenda or fired rules) plus an HTML details label. Each time the panel opens,
 * refreshDonnees asks the main frame for the inference engine, copies the facts of the project it
 * processed, splits them on a marker prefix and loads them into the list models. The checkbox
 * decides whether the agenda list gets the fired Regle objects or the agenda strings, and toggling
 * it reloads everything. Clicking a row in any list clears the other two selections and writes
 * that element's details into the label, so at most one element is described at a time.
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import models.JListCellRendererFaits;
import models.JListCellRendererRegles;
import models.JListMonModele;

import moteur.Inference;

import structures.Fait;
import structures.Projet;
import structures.Regle;

/**
 * Animated panel built on a support panel; its shared state is the three list models created in
 * the constructor, whose contents refreshDonnees replaces on every refresh while the clicks read
 * from them.
 */
public class JPanelGestionMoteurResultat extends JPanelAnimation{
  /** le checkbox pour 'Voir les regles declanchees uniquement */
  private JCheckBox jCheckBoxReglesDeclencheesUniquement;
  /** les differentes coins des borders */
  private JLabel jLabel11;
  private JLabel jLabel12;
  private JLabel jLabel13;
  private JLabel jLabel14;
  private JLabel jLabel15;
  private JLabel jLabel16;
  private JLabel jLabel17;
  private JLabel jLabel18;
  private JLabel jLabel19;
  private JLabel jLabel20;
  private JLabel jLabel21;
  private JLabel jLabel22;
  /**
   * Captions placed above the two fact lists inside jPanel3.
   */
  private JLabel jLabel6;
  private JLabel jLabel7;
  /** le label contenant les détails sur les elements selectionnes */
  private JLabel jLabelDetails;
  /**
   * Header texts of the three grey title bars: agenda, facts and details.
   */
  private JLabel jLabelTitreNouveauEdition;
  private JLabel jLabelTitreNouveauEdition1;
  private JLabel jLabelTitreNouveauEdition2;
  /**
   * Holds Regle objects when the checkbox is ticked and agenda strings otherwise, so its click
   * handler must test the element type before using it.
   */
  private JList jListAgenda;
  /** la liste des faits de la base de faits */
  private JList jListFaits;
  /** la liste des faits ajoutes pendant le traitement du moteur */
  private JList jListFaitsAjoutes;
  /**
   * jPanel6 is the agenda block, jPanel7 the facts block, jPanel8 the details block; jPanel9,
   * jPanel10 and jPanel11 are their title bars.
   */
  private JPanel jPanel1;
  private JPanel jPanel10;
  private JPanel jPanel11;
  private JPanel jPanel3;
  private JPanel jPanel6;
  private JPanel jPanel7;
  /** le panel contenant les descriptifs des elements selectionnes */
  private JPanel jPanel8;
  private JPanel jPanel9;
  /**
   * Scroll panes for the agenda, the added facts, the base facts and the details label, in that
   * order.
   */
  private JScrollPane jScrollPane1;
  private JScrollPane jScrollPane2;
  private JScrollPane jScrollPane3;
  private JScrollPane jScrollPane4;

  /** Creates new form JPanelGestionMoteurResultat */
  public JPanelGestionMoteurResultat(JPanel support) {
    // initComponents must run before the lines below, because the three lists are only created
    // there and setting their renderer or model earlier would dereference null fields.
    super(support);
    initComponents();
    
    this.setDirectionDeplacement(DIRECTION_GAUCHE_A_DROITE);
    
    // Each list gets its own model instance, so refreshing one list's data never affects the
    // others.
    jListFaits.setCellRenderer(new JListCellRendererFaits());
    jListFaits.setModel(new JListMonModele());
    
    jListFaitsAjoutes.setCellRenderer(new JListCellRendererFaits());
    jListFaitsAjoutes.setModel(new JListMonModele());
    
    jListAgenda.setCellRenderer(new JListCellRendererRegles());
    jListAgenda.setModel(new JListMonModele());
  }

  /**
  * methode de demarrage
  */
  @Override
  public void open(){
    // Reloading on every open makes the lists follow the latest engine run rather than the state
    // from the panel's first display.
    super.open();
    refreshDonnees();
  }

  /**
  * methode de mise a jour des donnees
  */
  protected void refreshDonnees(){

    // recuperation du moteur d'inference
    Inference moteur = JFrameMain.get().getJPanelGestionMoteur().getMoteurInference();

    // recuperation du projet traite par le moteur
    Projet projetTraite = moteur.getProjetTraiteParLeMoteur();

    // vectors
    Vector<Fait> vFaits = new Vector<>();
    // vFaits receives facts without the marker prefix and vFaitsAjoutes those with it; the two
    // vectors never share an element.
    Vector<Fait> vFaitsAjoutes = new Vector<>();

    // recuperation des faits du projet traite
    Vector<Fait> vFaitsTraites = projetTraite.getFaits();
    for (int i=0;i<vFaitsTraites.size();i++){
      Fait fait = vFaitsTraites.elementAt(i);
      // A new Fait is built from the title and content, so the display title written below changes
      // only the copy and leaves the project's own fact untouched.
      Fait newFait = new Fait(fait.getIntitule(),fait.getContenu());
      // replaceAll removes the marker, leaving the rule name; e.g. a fact titled with the marker
      // followed by R1 with content X becomes "<B>X</B> <i>ajouté par la règle</i> <B>R1</B>".
      if (newFait.getIntitule().startsWith(Inference.FAIT_AJOUTE_PAR_TRAITEMENT)){
        // mise a jour de l'intitule pour les faits ajoutes
        String intitule = newFait.getIntitule().replaceAll(Inference.FAIT_AJOUTE_PAR_TRAITEMENT,"");
        // The "<i>ajouté par la règle</i>" fragment must stay exactly as written, since
        // jListFaitsAjoutesMouseReleased searches for it to insert a line break.
        newFait.setIntitule("<B>" + newFait.getContenu() + "</B> <i>ajouté par la règle</i> <B>" + intitule + "</B>");
        vFaitsAjoutes.add(newFait);
      }else{
        vFaits.add(newFait);
      }
    }
    // mise a jour de la liste des faits
    ((JListMonModele)jListFaits.getModel()).setVectorData(vFaits);
    // mise a jour de la liste des faits ajoutes
    ((JListMonModele)jListFaitsAjoutes.getModel()).setVectorData(vFaitsAjoutes);

    // recuperation du deroulement du traitement
    // uniquement les inferences declanchees
    if (jCheckBoxReglesDeclencheesUniquement.isSelected()){
      // The checkbox state is read at refresh time only; its action handler calls this method so
      // the agenda content follows each toggle.
      Vector<Regle> vDeroulement = projetTraite.getDeclenchementRegles();
      ((JListMonModele)jListAgenda.getModel()).setVectorData(vDeroulement);
    }else{
      // recuperation du deroulement du traitement
      // toutes les inferences
      Vector<String> agenda = projetTraite.getAgenda();
      ((JListMonModele)jListAgenda.getModel()).setVectorData(agenda);
    }


    // on supprime les selections sur les listes
    jListFaitsAjoutes.clearSelection();
    // Selections and the details text are reset together, because after new data is loaded the old
    // selection and description may refer to elements no longer listed.
    jListFaits.clearSelection();
    jListAgenda.clearSelection();

    // raz du label contenant la description
    jLabelDetails.setText("");
  }

  /** initialisation des composants du panel */
  private void initComponents() {
    // Builds a fixed pixel layout: the facts block at (20,20) sized 280x450, the agenda block at
    // (330,20) sized 300x280 and the details block at (330,330) sized 300x180.
    jPanel6 = new JPanel();
    jPanel1 = new JPanel();
    jScrollPane1 = new JScrollPane();
    jListAgenda = new JList<>();
    jCheckBoxReglesDeclencheesUniquement = new JCheckBox();
    jPanel9 = new JPanel();
    jLabelTitreNouveauEdition = new JLabel();
    jLabel11 = new JLabel();
    jLabel12 = new JLabel();
    jLabel13 = new JLabel();
    jLabel14 = new JLabel();
    jPanel7 = new JPanel();
    jPanel3 = new JPanel();
    jLabel6 = new JLabel();
    jScrollPane2 = new JScrollPane();
    jListFaitsAjoutes = new JList<>();
    jScrollPane3 = new JScrollPane();
    jListFaits = new JList<>();
    jLabel7 = new JLabel();
    jPanel10 = new JPanel();
    jLabelTitreNouveauEdition1 = new JLabel();
    jLabel15 = new JLabel();
    jLabel16 = new JLabel();
    jLabel17 = new JLabel();
    jLabel18 = new JLabel();
    jPanel8 = new JPanel();
    jLabel19 = new JLabel();
    jLabel20 = new JLabel();
    jLabel21 = new JLabel();
    jLabel22 = new JLabel();
    jPanel11 = new JPanel();
    jLabelTitreNouveauEdition2 = new JLabel();
    jScrollPane4 = new JScrollPane();
    jLabelDetails = new JLabel();

    setBackground(new Color(247, 247, 247));
    // With a null layout nothing is placed automatically; every child added below needs its own
    // setBounds call, otherwise it keeps a zero size and stays invisible.
    setLayout(null);

    jPanel6.setBackground(new Color(186, 186, 186));
    jPanel6.setLayout(null);

    jPanel1.setLayout(null);

    jListAgenda.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent evt) {
        jListAgendaMouseReleased(evt);
      }
    });

    jScrollPane1.setViewportView(jListAgenda);

    jPanel1.add(jScrollPane1);
    // The agenda list takes the top 210 pixels of the 230-pixel jPanel1, leaving the checkbox the
    // strip at y 210.
    jScrollPane1.setBounds(0, 0, 280, 210);

    jCheckBoxReglesDeclencheesUniquement.setFont(new Font("Tahoma", 1, 11));
    jCheckBoxReglesDeclencheesUniquement.setForeground(new Color(153, 0, 51));
    jCheckBoxReglesDeclencheesUniquement.setText("Voir uniquement les règles déclanchées");
    jCheckBoxReglesDeclencheesUniquement.setOpaque(false);
    jCheckBoxReglesDeclencheesUniquement.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jCheckBoxReglesDeclencheesUniquementActionPerformed(evt);
      }
    });

    jPanel1.add(jCheckBoxReglesDeclencheesUniquement);
    jCheckBoxReglesDeclencheesUniquement.setBounds(0, 210, 250, 23);

    jPanel6.add(jPanel1);
    jPanel1.setBounds(10, 40, 280, 230);

    jPanel9.setBackground(new Color(102, 102, 102));
    jPanel9.setLayout(null);

    jLabelTitreNouveauEdition.setFont(new Font("Tahoma", 1, 11));
    jLabelTitreNouveauEdition.setForeground(new Color(255, 255, 255));
    jLabelTitreNouveauEdition.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTitreNouveauEdition.setText("Déclenchement et agenda");
    jPanel9.add(jLabelTitreNouveauEdition);
    jLabelTitreNouveauEdition.setBounds(0, 0, 280, 30);

    jPanel6.add(jPanel9);
    jPanel9.setBounds(10, 10, 280, 30);

    // Four 10x10 corner images are set on the corners of jPanel6; x 293 and y 271 put them at the
    // right and bottom edges of its 300x280 bounds, and y -2 lifts the top ones slightly above the
    // edge.
    jLabel11.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_00.png")));
    jLabel11.setMaximumSize(new Dimension(10, 10));
    jLabel11.setMinimumSize(new Dimension(10, 10));
    jLabel11.setPreferredSize(new Dimension(10, 10));
    jPanel6.add(jLabel11);
    jLabel11.setBounds(0, -2, 10, 10);

    jLabel12.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_10.png")));
    jLabel12.setMaximumSize(new Dimension(10, 10));
    jLabel12.setMinimumSize(new Dimension(10, 10));
    jLabel12.setPreferredSize(new Dimension(10, 10));
    jPanel6.add(jLabel12);
    jLabel12.setBounds(293, -2, 10, 10);

    jLabel13.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_11.png")));
    jLabel13.setMaximumSize(new Dimension(10, 10));
    jLabel13.setMinimumSize(new Dimension(10, 10));
    jLabel13.setPreferredSize(new Dimension(10, 10));
    jPanel6.add(jLabel13);
    jLabel13.setBounds(293, 271, 10, 10);

    jLabel14.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_01.png")));
    jLabel14.setMaximumSize(new Dimension(10, 10));
    jLabel14.setMinimumSize(new Dimension(10, 10));
    jLabel14.setPreferredSize(new Dimension(10, 10));
    jPanel6.add(jLabel14);
    jLabel14.setBounds(0, 271, 10, 10);

    add(jPanel6);
    jPanel6.setBounds(330, 20, 300, 280);

    jPanel7.setBackground(new Color(186, 186, 186));
    jPanel7.setLayout(null);

    jPanel3.setLayout(null);

    jLabel6.setFont(new Font("Tahoma", 1, 11));
    jLabel6.setForeground(new Color(153, 153, 153));
    jLabel6.setText("Faits ajoutés lors du traitement");
    jPanel3.add(jLabel6);
    jLabel6.setBounds(10, 210, 200, 14);

    // Single selection guarantees that getSelectedIndex in the release handler identifies the one
    // row the user clicked.
    jListFaitsAjoutes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jListFaitsAjoutes.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        jListFaitsAjoutesMouseEntered(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jListFaitsAjoutesMouseReleased(evt);
      }
    });

    jScrollPane2.setViewportView(jListFaitsAjoutes);

    jPanel3.add(jScrollPane2);
    // The added-facts list sits 190 pixels below the base list (y 230 against y 40), each with its
    // caption 20 pixels above.
    jScrollPane2.setBounds(10, 230, 240, 150);

    jListFaits.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jListFaits.addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        jListFaitsMouseEntered(evt);
      }
      public void mouseReleased(MouseEvent evt) {
        jListFaitsMouseReleased(evt);
      }
    });

    jScrollPane3.setViewportView(jListFaits);

    jPanel3.add(jScrollPane3);
    jScrollPane3.setBounds(10, 40, 240, 150);

    jLabel7.setFont(new Font("Tahoma", 1, 11));
    jLabel7.setForeground(new Color(153, 153, 153));
    jLabel7.setText("Bases de faits");
    jPanel3.add(jLabel7);
    jLabel7.setBounds(10, 20, 78, 14);

    jPanel7.add(jPanel3);
    jPanel3.setBounds(10, 40, 260, 400);

    jPanel10.setBackground(new Color(102, 102, 102));
    jPanel10.setLayout(null);

    jLabelTitreNouveauEdition1.setFont(new Font("Tahoma", 1, 11));
    jLabelTitreNouveauEdition1.setForeground(new Color(255, 255, 255));
    jLabelTitreNouveauEdition1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTitreNouveauEdition1.setText("Bases de faits");
    jPanel10.add(jLabelTitreNouveauEdition1);
    jLabelTitreNouveauEdition1.setBounds(0, 0, 260, 30);

    jPanel7.add(jPanel10);
    jPanel10.setBounds(10, 10, 260, 30);

    // Same corner scheme for the 280x450 facts block: x 273 and y 441 reach its right and bottom
    // edges.
    jLabel15.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_00.png")));
    jLabel15.setMaximumSize(new Dimension(10, 10));
    jLabel15.setMinimumSize(new Dimension(10, 10));
    jLabel15.setPreferredSize(new Dimension(10, 10));
    jPanel7.add(jLabel15);
    jLabel15.setBounds(0, -2, 10, 10);

    jLabel16.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_10.png")));
    jLabel16.setMaximumSize(new Dimension(10, 10));
    jLabel16.setMinimumSize(new Dimension(10, 10));
    jLabel16.setPreferredSize(new Dimension(10, 10));
    jPanel7.add(jLabel16);
    jLabel16.setBounds(273, -2, 10, 10);

    jLabel17.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_11.png")));
    jLabel17.setMaximumSize(new Dimension(10, 10));
    jLabel17.setMinimumSize(new Dimension(10, 10));
    jLabel17.setPreferredSize(new Dimension(10, 10));
    jPanel7.add(jLabel17);
    jLabel17.setBounds(273, 441, 10, 10);

    jLabel18.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_01.png")));
    jLabel18.setMaximumSize(new Dimension(10, 10));
    jLabel18.setMinimumSize(new Dimension(10, 10));
    jLabel18.setPreferredSize(new Dimension(10, 10));
    jPanel7.add(jLabel18);
    jLabel18.setBounds(0, 441, 10, 10);

    add(jPanel7);
    jPanel7.setBounds(20, 20, 280, 450);

    jPanel8.setBackground(new Color(186, 186, 186));
    jPanel8.setLayout(null);

    // Same corner scheme for the 300x180 details block, with x 293 and y 171 at its right and
    // bottom edges.
    jLabel19.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_00.png")));
    jLabel19.setMaximumSize(new Dimension(10, 10));
    jLabel19.setMinimumSize(new Dimension(10, 10));
    jLabel19.setPreferredSize(new Dimension(10, 10));
    jPanel8.add(jLabel19);
    jLabel19.setBounds(0, -2, 10, 10);

    jLabel20.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_10.png")));
    jLabel20.setMaximumSize(new Dimension(10, 10));
    jLabel20.setMinimumSize(new Dimension(10, 10));
    jLabel20.setPreferredSize(new Dimension(10, 10));
    jPanel8.add(jLabel20);
    jLabel20.setBounds(293, -2, 10, 10);

    jLabel21.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_11.png")));
    jLabel21.setMaximumSize(new Dimension(10, 10));
    jLabel21.setMinimumSize(new Dimension(10, 10));
    jLabel21.setPreferredSize(new Dimension(10, 10));
    jPanel8.add(jLabel21);
    jLabel21.setBounds(293, 171, 10, 10);

    jLabel22.setIcon(new ImageIcon(this.getClass().getResource("/ihm/images/border_intern_01.png")));
    jLabel22.setMaximumSize(new Dimension(10, 10));
    jLabel22.setMinimumSize(new Dimension(10, 10));
    jLabel22.setPreferredSize(new Dimension(10, 10));
    jPanel8.add(jLabel22);
    jLabel22.setBounds(0, 171, 10, 10);

    jPanel11.setBackground(new Color(102, 102, 102));
    jPanel11.setLayout(null);

    jLabelTitreNouveauEdition2.setFont(new Font("Tahoma", 1, 11));
    jLabelTitreNouveauEdition2.setForeground(new Color(255, 255, 153));
    jLabelTitreNouveauEdition2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelTitreNouveauEdition2.setText("Détails");
    jPanel11.add(jLabelTitreNouveauEdition2);
    jLabelTitreNouveauEdition2.setBounds(10, 0, 260, 20);

    jPanel8.add(jPanel11);
    jPanel11.setBounds(10, 10, 280, 20);

    // Top alignment keeps short descriptions at the top of the scroll pane instead of centred
    // vertically in it.
    jLabelDetails.setVerticalAlignment(SwingConstants.TOP);
    jScrollPane4.setViewportView(jLabelDetails);

    jPanel8.add(jScrollPane4);
    jScrollPane4.setBounds(10, 30, 280, 140);

    add(jPanel8);
    jPanel8.setBounds(330, 330, 300, 180);
  }

    /*********************************
    *             JList         *
    *********************************/
    private void jListFaitsAjoutesMouseEntered(MouseEvent evt) {
  }

  private void jListFaitsMouseEntered(MouseEvent evt) {
  }

  /**
   * Clearing the other two lists first keeps one selection across all three lists, matching the
   * single description shown in the label.
   */
  private void jListFaitsMouseReleased(MouseEvent evt) {
        // deselection des autres listes
      jListFaitsAjoutes.clearSelection();
      jListAgenda.clearSelection();

      // recuperation du fait selectionne
      int positon = jListFaits.getSelectedIndex();
      // The details are only rewritten when the model returns a non-null element at the selected
      // index; otherwise the label keeps its previous text.
      Fait fait = (Fait)jListFaits.getModel().getElementAt(positon);

      if (fait != null){
        // creation de la chaine d'information sur le fait
        StringBuffer description = new StringBuffer();
        // For a fact with title A and content B, the label shows "Initulé: A" and "Contenu: B" on
        // two lines, with both values in bold.
        description.append("Initulé: <B>");
        description.append(fait.getIntitule());
        description.append("</B><BR/>");
        description.append("Contenu: <B>");
        description.append(fait.getContenu());
        description.append("</B>");

        // mise a jour de la description du label
        jLabelDetails.setText("<HTML>" + description + "</HTML>");

      }
  }

  /**
   * Added facts already carry display HTML built in refreshDonnees, so their title is reused as
   * the description instead of rebuilt from title and content.
   */
  private void jListFaitsAjoutesMouseReleased(MouseEvent evt) {
        // deselection des autres listes
      jListFaits.clearSelection();
      jListAgenda.clearSelection();

      // recuperation de l'objet selectionne
      int positon = jListFaitsAjoutes.getSelectedIndex();
      Fait fait = (Fait)jListFaitsAjoutes.getModel().getElementAt(positon);

      if (fait != null){
        // affichage d'information sur le fait
        String description = fait.getIntitule();

        // Breaks the line before the "ajouté par la règle" fragment and indents it with three
        // non-breaking spaces, so the added content and the rule that added it show on separate
        // lines; the match depends on the exact text written in refreshDonnees.
        description = description.replaceAll("<i>ajouté par la règle</i>", "<BR/>&nbsp;&nbsp;&nbsp;<i>ajouté par la règle</i>");
        // mise a jour de la description du label
        jLabelDetails.setText("<HTML>" + description + "</HTML>");
      }
  }

  /**
   * Same pattern as the fact lists: clear the other selections, then describe the clicked element.
   */
  private void jListAgendaMouseReleased(MouseEvent evt) {
        // deselection des autres listes
      jListFaitsAjoutes.clearSelection();
      jListFaits.clearSelection();

      // recuperation de l'objet selectionne
      int positon = jListAgenda.getSelectedIndex();
      Object value = jListAgenda.getModel().getElementAt(positon);

      // The agenda model holds Regle objects only when the checkbox is ticked. Otherwise it holds
      // the agenda strings, and clicking a string or no row leaves the details label unchanged.
      if (value instanceof Regle){
        // affichage d'information sur la regle
        Regle regle = (Regle)value;
        // HTML in a JLabel collapses plain whitespace, so the text layout of the rule's toString
        // is converted below to keep its lines and indentation.
        String description = regle.toString();

        // Example: "x\n\ty" becomes "x<BR/>" followed by five &nbsp; entities and then "y", i.e. y
        // on a new line indented five spaces.
        description = description.replaceAll("\n", "<BR/>");
        description = description.replaceAll("\t", "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");

        // mise a jour de la description du label
        jLabelDetails.setText("<HTML>" + description + "</HTML>");
      }
  }

  /*********************************
  *    methodes evenementielles    *
  *********************************/
  /**
  * filtre pour uniquement les reglees declenchees
  */
  private void jCheckBoxReglesDeclencheesUniquementActionPerformed(ActionEvent evt) {
    // refresh des donnees
    refreshDonnees();

    // on clear le label description
    jLabelDetails.setText("");
  }

}
