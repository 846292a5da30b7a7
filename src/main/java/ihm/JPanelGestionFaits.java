/*
 * Swing panel for listing, adding, editing and deleting the Fait objects held by the current
 * project of JFrameMain. open() reloads the list from the project and puts the form back into
 * "add" mode. A click on the list that reaches JFrameMain.NOMBRE_CLICK_POUR_EDITION_JLIST loads
 * the selected fact into the two text fields and switches to "edit" mode. Ajouter/Modifier joins
 * both fields into one text line, parses it with Tools.parseFaits, then either updates the fact
 * being edited or adds a new one to the project. The handlers coordinate through
 * faitEnCoursModification, modicationEffectue and the button labels, which double as the mode
 * indicator.
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import models.JListCellRendererFaits;
import models.JListMonModele;

import moteur.Tools;

import structures.Fait;

/**
 * Animated panel (JPanelAnimation) with a list of facts on the left and an add/edit form on the
 * right, both laid out with absolute coordinates.
 */
public class JPanelGestionFaits extends JPanelAnimation {

    //this l'objet Fait a modifier
    protected Fait faitEnCoursModification;
    /**
     * Set to true by any key typed in either text field. It is cleared by viderLesChamps, by the
     * add/modify handler and when a fact is loaded for editing. A true value makes the list
     * handler ask for confirmation before replacing the form contents.
     */
    protected boolean modicationEffectue = false;


    /** Creates new form JPanelGestionFaits */
    public JPanelGestionFaits(JPanel support) {
        // The support panel is passed to JPanelAnimation, which uses it for the slide animation.
        super(support);
        // Must run first: every component field is null until initComponents creates it, so the
        // following calls on jListFaits depend on it.
        initComponents();
        setDirectionDeplacement(JPanelAnimation.DIRECTION_GAUCHE_A_DROITE);
        // The renderer controls how each Fait is shown in the list.
        jListFaits.setCellRenderer(new JListCellRendererFaits());
        // The default list model is replaced here. refreshJListFaits and the add/modify handler
        // cast the model to JListMonModele, so removing this line would make those casts fail.
        jListFaits.setModel(new JListMonModele());
    }

    /**
     * Called each time the panel is shown. The list is rebuilt from the project and the form is
     * reset, so an edit left half done when the panel was last closed is dropped.
     */
    @Override
    public void open() {
        // The parent's open() runs before the list refresh.
        super.open();
        refreshJListFaits();
        viderLesChamps();
    }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any is configured or added, because the containers
        // below add children created further down this list.
        jPanel5 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jListFaits = new javax.swing.JList();
        jButtonSupprimerFait = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jPanel6 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextFieldIntitule = new javax.swing.JTextField();
        jButtonAjouterModifier = new javax.swing.JButton();
        jButtonViderAnnuler = new javax.swing.JButton();
        jTextFieldContenu = new javax.swing.JTextField();
        jPanel9 = new javax.swing.JPanel();
        jLabelTitreNouveauEdition = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();

        setBackground(new java.awt.Color(247, 247, 247));
        // A null layout means every child is placed only by its setBounds call, so moving or
        // resizing a component means editing those coordinates.
        setLayout(null);

        // Left block: a title bar, the scrolling list of facts and the delete button, framed by
        // four corner images.
        jPanel5.setBackground(new java.awt.Color(186, 186, 186));
        jPanel5.setLayout(null);

        jPanel8.setBackground(new java.awt.Color(102, 102, 102));
        jPanel8.setLayout(null);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("Faits ajoutées");
        jPanel8.add(jLabel2);
        jLabel2.setBounds(0, 0, 130, 30);

        jPanel5.add(jPanel8);
        jPanel8.setBounds(10, 10, 130, 30);

        // Single selection keeps getSelectedIndex meaningful for the delete and edit handlers,
        // which read one index.
        jListFaits.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // mouseEntered updates the help text. mouseReleased carries the click count that decides
        // whether editing starts.
        jListFaits.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jListFaitsMouseEntered(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jListFaitsMouseReleased(evt);
            }
        });
        jScrollPane2.setViewportView(jListFaits);

        jPanel5.add(jScrollPane2);
        jScrollPane2.setBounds(10, 40, 130, 230);

        jButtonSupprimerFait.setFont(new java.awt.Font("Tahoma", 1, 11));
        jButtonSupprimerFait.setForeground(new java.awt.Color(153, 0, 51));
        jButtonSupprimerFait.setText("Supprimer fait");
        jButtonSupprimerFait.setOpaque(false);
        jButtonSupprimerFait.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButtonSupprimerFaitMouseEntered(evt);
            }
        });
        jButtonSupprimerFait.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSupprimerFaitActionPerformed(evt);
            }
        });
        jPanel5.add(jButtonSupprimerFait);
        jButtonSupprimerFait.setBounds(10, 280, 130, 23);

        // The four 10x10 labels placed at x 0 or 143 and y -2 or 301 draw the corners of the
        // 150x310 left block.
        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ihm/images/border_intern_10.png"))); // NOI18N
        jLabel7.setMaximumSize(new java.awt.Dimension(10, 10));
        jLabel7.setMinimumSize(new java.awt.Dimension(10, 10));
        jLabel7.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel5.add(jLabel7);
        jLabel7.setBounds(143, -2, 10, 10);

        jLabel11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ihm/images/border_intern_00.png"))); // NOI18N
        jLabel11.setMaximumSize(new java.awt.Dimension(10, 10));
        jLabel11.setMinimumSize(new java.awt.Dimension(10, 10));
        jLabel11.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel5.add(jLabel11);
        jLabel11.setBounds(0, -2, 10, 10);

        jLabel14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ihm/images/border_intern_01.png"))); // NOI18N
        jLabel14.setMaximumSize(new java.awt.Dimension(10, 10));
        jLabel14.setMinimumSize(new java.awt.Dimension(10, 10));
        jLabel14.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel5.add(jLabel14);
        jLabel14.setBounds(0, 301, 10, 10);

        jLabel10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ihm/images/border_intern_11.png"))); // NOI18N
        jLabel10.setMaximumSize(new java.awt.Dimension(10, 10));
        jLabel10.setMinimumSize(new java.awt.Dimension(10, 10));
        jLabel10.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel5.add(jLabel10);
        jLabel10.setBounds(143, 301, 10, 10);

        add(jPanel5);
        jPanel5.setBounds(30, 50, 150, 310);

        // Right block: the title bar whose text shows the current mode, and the form with the name
        // and content fields and the two action buttons.
        jPanel6.setBackground(new java.awt.Color(186, 186, 186));
        jPanel6.setLayout(null);

        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setForeground(new java.awt.Color(102, 102, 102));
        jLabel1.setText("Nom ou intitulé du fait");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 40, 130, 14);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setForeground(new java.awt.Color(102, 102, 102));
        jLabel3.setText("Contenu");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(20, 100, 50, 14);

        jTextFieldIntitule.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextFieldIntituleMouseEntered(evt);
            }
        });
        // Any typed key marks the form as modified, which triggers the confirmation prompt in
        // jListFaitsMouseReleased.
        jTextFieldIntitule.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                modificationEffectue(evt);
            }
        });
        jPanel1.add(jTextFieldIntitule);
        jTextFieldIntitule.setBounds(160, 40, 160, 20);

        jButtonAjouterModifier.setFont(new java.awt.Font("Tahoma", 1, 11));
        jButtonAjouterModifier.setForeground(new java.awt.Color(0, 153, 51));
        // Initial label for add mode. The label switches to "Modifier" while a fact is being
        // edited.
        jButtonAjouterModifier.setText("Ajouter");
        jButtonAjouterModifier.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButtonAjouterModifierMouseEntered(evt);
            }
        });
        jButtonAjouterModifier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAjouterModifierActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonAjouterModifier);
        jButtonAjouterModifier.setBounds(240, 220, 90, 30);

        jButtonViderAnnuler.setFont(new java.awt.Font("Tahoma", 1, 11));
        jButtonViderAnnuler.setForeground(new java.awt.Color(153, 0, 51));
        // "Vider" in add mode and "Annuler" in edit mode. viderLesChamps compares this exact text
        // to decide whether to clear the list selection.
        jButtonViderAnnuler.setText("Vider");
        jButtonViderAnnuler.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButtonViderAnnulerMouseEntered(evt);
            }
        });
        jButtonViderAnnuler.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonViderAnnulerActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonViderAnnuler);
        jButtonViderAnnuler.setBounds(140, 220, 90, 30);

        jTextFieldContenu.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jTextFieldContenuMouseEntered(evt);
            }
        });
        // Same modification marker as on the name field, so a change to either field counts.
        jTextFieldContenu.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                modificationEffectue(evt);
            }
        });
        jPanel1.add(jTextFieldContenu);
        jTextFieldContenu.setBounds(80, 100, 240, 20);

        jPanel6.add(jPanel1);
        jPanel1.setBounds(10, 40, 350, 270);

        jPanel9.setBackground(new java.awt.Color(102, 102, 102));
        jPanel9.setLayout(null);

        jLabelTitreNouveauEdition.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabelTitreNouveauEdition.setForeground(new java.awt.Color(255, 255, 255));
        jLabelTitreNouveauEdition.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Title of the form, switched to "Edition de fait" while editing.
        jLabelTitreNouveauEdition.setText("Nouveau fait");
        jPanel9.add(jLabelTitreNouveauEdition);
        jLabelTitreNouveauEdition.setBounds(0, 0, 350, 30);

        jPanel6.add(jPanel9);
        jPanel9.setBounds(10, 10, 350, 30);

        // Corner images of the 370x320 right block, placed at x 0 or 363 and y -2 or 311.
        jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ihm/images/border_intern_00.png"))); // NOI18N
        jLabel8.setMaximumSize(new java.awt.Dimension(10, 10));
        jLabel8.setMinimumSize(new java.awt.Dimension(10, 10));
        jLabel8.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel6.add(jLabel8);
        jLabel8.setBounds(0, -2, 10, 10);

        jLabel12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ihm/images/border_intern_10.png"))); // NOI18N
        jLabel12.setMaximumSize(new java.awt.Dimension(10, 10));
        jLabel12.setMinimumSize(new java.awt.Dimension(10, 10));
        jLabel12.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel6.add(jLabel12);
        jLabel12.setBounds(363, -2, 10, 10);

        jLabel13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ihm/images/border_intern_11.png"))); // NOI18N
        jLabel13.setMaximumSize(new java.awt.Dimension(10, 10));
        jLabel13.setMinimumSize(new java.awt.Dimension(10, 10));
        jLabel13.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel6.add(jLabel13);
        jLabel13.setBounds(363, 311, 10, 10);

        jLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ihm/images/border_intern_01.png"))); // NOI18N
        jLabel9.setMaximumSize(new java.awt.Dimension(10, 10));
        jLabel9.setMinimumSize(new java.awt.Dimension(10, 10));
        jLabel9.setPreferredSize(new java.awt.Dimension(10, 10));
        jPanel6.add(jLabel9);
        jLabel9.setBounds(0, 311, 10, 10);

        add(jPanel6);
        jPanel6.setBounds(220, 50, 370, 320);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Hands the project's vector of facts to the list model, so the list shows the project's
     * current contents. The cast relies on the model installed in the constructor.
     */
    public void refreshJListFaits() {
        ((JListMonModele)jListFaits.getModel()).setVectorData(JFrameMain.get().getProjet().getFaits());
    }

    private void jTextFieldIntituleMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextFieldIntituleMouseEntered
        // Help text shown in the main frame while the pointer is over the name field.
        JFrameMain.get().setTexteAide("Vous avez la possibilité d'<B>identifier</B> le fait par un nom ou un numéro.");
    }//GEN-LAST:event_jTextFieldIntituleMouseEntered

    private void jButtonSupprimerFaitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonSupprimerFaitActionPerformed
        // Reads the element at the selected index. Removal happens only when that element is a
        // Fait.
        Object o = jListFaits.getModel().getElementAt(jListFaits.getSelectedIndex());
        if(o instanceof Fait){
            Fait fait = (Fait)o;
            // The fact is removed directly from the project's vector.
            JFrameMain.get().getProjet().getFaits().remove(fait);
            // The selection is cleared before the refresh, so no stale index is left pointing at
            // whatever element moves into the removed slot.
            jListFaits.clearSelection();
            refreshJListFaits();
        }
        // Any edit in progress is abandoned after a delete, even when the deleted fact is not the
        // one being edited. This avoids leaving the form bound to a fact that may no longer be in
        // the project.
        if(faitEnCoursModification != null){
            viderLesChamps();
        }
        // Refreshes the main frame's summary of facts after the change.
        JFrameMain.get().refreshTexteInformationFaits();
    }//GEN-LAST:event_jButtonSupprimerFaitActionPerformed

    /**
     * Builds one text line in the same format Tools.parseFaits reads. Content "A" and name "F1"
     * give "A#F1\n", and an empty name gives just "A\n", with no "#".
     */
    private void jButtonAjouterModifierActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAjouterModifierActionPerformed
        StringBuffer sb = new StringBuffer();
        sb.append(jTextFieldContenu.getText());
        if(!jTextFieldIntitule.getText().isEmpty()){
            sb.append("#");
            sb.append(jTextFieldIntitule.getText());
        }
        sb.append("\n");

        // Nothing is stored unless the parse yields exactly one Fait. On any other count the
        // method still reaches the reset below, so the typed text is cleared without being saved.
        Vector<Fait> vFait = Tools.parseFaits(sb.toString());
        if(vFait.size() == 1){
            Fait fait = vFait.get(0);
            // Edit mode: the parsed values are copied into the existing object, so the same
            // instance stays in the project's vector. Its current index is then selected in the
            // list.
            if(faitEnCoursModification != null){
                faitEnCoursModification.setIntitule(fait.getIntitule());
                faitEnCoursModification.setContenu(fait.getContenu());
                int position = ((JListMonModele)jListFaits.getModel()).getElementIndex(faitEnCoursModification);
                jListFaits.setSelectedIndex(position);
            }else{
                // Add mode: the new fact is added to the project. The selection is set to the
                // model's last index, and this happens before refreshJListFaits reloads the model.
                JFrameMain.get().getProjet().addFait(fait);
                JFrameMain.get().refreshTexteInformationFaits();
                jListFaits.setSelectedIndex(jListFaits.getModel().getSize()-1);
            }
            // Reloads the list after an add or edit so the displayed text matches the changed
            // fact.
            refreshJListFaits();
        }

        //re-initialisation
        jButtonAjouterModifier.setText("Ajouter");
        // Same reset as viderLesChamps, except that the list selection is never cleared, so the
        // fact just added or modified stays highlighted.
        jButtonViderAnnuler.setText("Vider");
        jLabelTitreNouveauEdition.setText("Nouveau fait");
        jTextFieldIntitule.setText("");
        jTextFieldContenu.setText("");
        faitEnCoursModification = null;
        modicationEffectue = false;
        // Runs on every path, including when the parse did not yield exactly one fact.
        JFrameMain.get().refreshTexteInformationFaits();

    }//GEN-LAST:event_jButtonAjouterModifierActionPerformed

    /**
     * Returns the form to add mode and empties both fields. It is called by open(), by the
     * Vider/Annuler button, and after a delete during an edit.
     */
    public void viderLesChamps() {
        jTextFieldIntitule.setText("");
        jTextFieldContenu.setText("");
        // The button label is the only edit-mode check here. The selection is cleared only when
        // leaving an edit, so in add mode the list keeps its selection.
        if(this.jButtonViderAnnuler.getText().equals("Annuler")){
            this.jListFaits.clearSelection();
        }
        this.jButtonAjouterModifier.setText("Ajouter");
        this.jButtonViderAnnuler.setText("Vider");
        this.jLabelTitreNouveauEdition.setText("Nouveau fait");
        // Once this is null, the next Ajouter creates a new fact instead of overwriting the one
        // that was being edited.
        faitEnCoursModification = null;
        modicationEffectue = false;
    }

    private void jButtonViderAnnulerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonViderAnnulerActionPerformed
        viderLesChamps();
    }//GEN-LAST:event_jButtonViderAnnulerActionPerformed

    private void jListFaitsMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jListFaitsMouseReleased
        // Plain clicks below the threshold in JFrameMain.NOMBRE_CLICK_POUR_EDITION_JLIST only
        // select. Reaching it starts editing the selected fact.
        if(evt.getClickCount() >= JFrameMain.NOMBRE_CLICK_POUR_EDITION_JLIST){
            int reponse;
            // Unsaved typing triggers an OK/Cancel prompt. JOptionPane.OK_OPTION and YES_OPTION
            // are both 0, so OK passes the YES_OPTION test below, while Cancel or closing the
            // dialog (-1) leaves the form as it was.
            if(modicationEffectue){
                reponse = JOptionPane.showConfirmDialog(this, "<HTML>Attention vous n'avez pas validé la modification.<BR/>Etes vous sur de continuer?</HTML>", "Modification en cours", JOptionPane.OK_CANCEL_OPTION);
            }else{
                // Without unsaved changes, the code acts as if the user had confirmed.
                reponse = JOptionPane.YES_OPTION;
            }

            if(reponse == JOptionPane.YES_OPTION){
                // The flag is cleared before the element check, so it becomes false even when the
                // selected element is not a Fait.
                modicationEffectue = false;
                Object o = jListFaits.getModel().getElementAt(jListFaits.getSelectedIndex());
                if(o instanceof Fait){
                    Fait fait = (Fait)o;
                    // Keeps a reference to the list's own object, not a copy. The add/modify
                    // handler later changes this instance in place.
                    faitEnCoursModification = fait;
                    jTextFieldIntitule.setText(fait.getIntitule());
                    jTextFieldContenu.setText(fait.getContenu());
                    // These label changes put the form into edit mode. viderLesChamps and the two
                    // help handlers read this mode back.
                    this.jButtonAjouterModifier.setText("Modifier");
                    this.jButtonViderAnnuler.setText("Annuler");
                    jLabelTitreNouveauEdition.setText("Edition de fait");
                }
            }


        }
    }//GEN-LAST:event_jListFaitsMouseReleased

    private void jButtonSupprimerFaitMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonSupprimerFaitMouseEntered
        // Help text for the delete button.
        JFrameMain.get().setTexteAide("<B>Supprimer</B> le fait sélectionnée du projet.");
    }//GEN-LAST:event_jButtonSupprimerFaitMouseEntered

    private void jListFaitsMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jListFaitsMouseEntered
        // Help text for the list.
        JFrameMain.get().setTexteAide("Cette liste présente tous lee faits ajoutées au projet.<BR/><BR/><BR/><BR/><B>Cliquez</B> sur un fait dans la liste pour le <B>modifier</B>.");
    }//GEN-LAST:event_jListFaitsMouseEntered

    private void jTextFieldContenuMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextFieldContenuMouseEntered
        // Help text for the content field.
        JFrameMain.get().setTexteAide("<B>Contenu</B> du fait.");
    }//GEN-LAST:event_jTextFieldContenuMouseEntered

    private void jButtonAjouterModifierMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonAjouterModifierMouseEntered
        // The help text follows the mode: adding when no fact is being edited, validating the edit
        // otherwise.
        if(faitEnCoursModification == null){
            JFrameMain.get().setTexteAide("<B>Ajouter</B> le fait au projet.");
        }else{
            JFrameMain.get().setTexteAide("<B>Valider</B> la <B>modification</B> du fait sélectionné.");
        }
    }//GEN-LAST:event_jButtonAjouterModifierMouseEntered

    private void jButtonViderAnnulerMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jButtonViderAnnulerMouseEntered
        // Same mode test as the Ajouter/Modifier help: clearing the form in add mode, cancelling
        // the edit in edit mode.
        if(faitEnCoursModification == null){
            JFrameMain.get().setTexteAide("<B>Vider</B> le formulaire d'ajout d'un fait.");
        }else{
            JFrameMain.get().setTexteAide("<B>Annuler</B> la modification du fait sélectionné.");
        }
    }//GEN-LAST:event_jButtonViderAnnulerMouseEntered

    /**
     * Shared keyTyped handler for both text fields. It only raises the flag, and the reset points
     * are the ones listed on the field declaration.
     */
    private void modificationEffectue(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_modificationEffectue
        modicationEffectue = true;
    }//GEN-LAST:event_modificationEffectue


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton jButtonAjouterModifier;
    private javax.swing.JButton jButtonSupprimerFait;
    private javax.swing.JButton jButtonViderAnnuler;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelTitreNouveauEdition;
    /**
     * Its model is swapped for JListMonModele in the constructor, which is the model every cast in
     * this class expects.
     */
    private javax.swing.JList jListFaits;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextField jTextFieldContenu;
    private javax.swing.JTextField jTextFieldIntitule;
    // End of variables declaration//GEN-END:variables

}
