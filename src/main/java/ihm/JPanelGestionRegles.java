/*
 * Swing panel for managing the project's rules: a list on the left shows the project's rules, and
 * a form on the right edits a rule's name, SI block and ALORS block. Clicking a list entry loads
 * that rule into the form and switches to edit mode. Submitting rebuilds rule text from the three
 * fields, parses it with Tools.parseRegles, and either updates the edited rule in place or adds a
 * new rule to the project. The mode is held by regleEnCoursModification together with the captions
 * of the two form buttons and the form title, which every path sets together; hovering a control
 * pushes HTML help text to the main frame.
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import models.JListCellRendererRegles;
import models.JListMonModele;

import moteur.Tools;

import structures.Regle;

/**
 * open() is overridden below so that each call reloads the list and resets the form.
 */
public class JPanelGestionRegles extends JPanelAnimation {

    /**
     * Null means the form is in add mode; otherwise it is the rule object taken from the list
     * model, set on a list click and cleared by viderLesChamps and after each submit.
     */
    protected Regle regleEnCoursModification;
    /**
     * Dirty flag for the form: set by any key typed in the three fields, cleared on load, clear
     * and submit, and read only before loading another rule, to ask for confirmation.
     */
    private boolean modicationEffectue = false;
    private JButton jButtonAjouterModifier;

    private JButton jButtonSupprimer;
    private JButton jButtonViderAnnuler;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabelTitreNouveauEdition;
    private JList jListRegles;
    private JPanel jPanel1;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTextArea jTextAreaBlocAlors;
    private JTextArea jTextAreaBlocSI;
    private JTextField jTextFieldIntitule;

    /**
     * The renderer and model are installed after initComponents because jListRegles only exists
     * once that method has run.
     */
    public JPanelGestionRegles(JPanel support) {
        super(support);
        initComponents();
        setDirectionDeplacement(DIRECTION_GAUCHE_A_DROITE);
        jListRegles.setCellRenderer(new JListCellRendererRegles());
        jListRegles.setModel(new JListMonModele());
    }

    @Override
    public void open() {
        // The model is reloaded from the project first so the list matches its current rules, then
        // the form returns to add mode, dropping any unsaved edit.
        super.open();
        refreshJListRegles();
        viderLesChamps();
    }

    /**
     * The panel and every container use a null layout, so each child's place comes only from its
     * setBounds call and moving one box means editing its neighbours' coordinates by hand; the
     * anonymous listeners only forward to the private handlers below. Font style 1 is Font.BOLD.
     */
    private void initComponents() {

        jPanel5 = new JPanel();
        jPanel8 = new JPanel();
        jLabel2 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jListRegles = new JList();
        jButtonSupprimer = new JButton();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jPanel6 = new JPanel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jTextFieldIntitule = new JTextField();
        jScrollPane3 = new JScrollPane();
        jTextAreaBlocSI = new JTextArea();
        jScrollPane4 = new JScrollPane();
        jTextAreaBlocAlors = new JTextArea();
        jLabel6 = new JLabel();
        jButtonAjouterModifier = new JButton();
        jButtonViderAnnuler = new JButton();
        jPanel9 = new JPanel();
        jLabelTitreNouveauEdition = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();

        setBackground(new Color(247, 247, 247));
        setLayout(null);

        jPanel5.setBackground(new Color(186, 186, 186));
        jPanel5.setLayout(null);

        jPanel8.setBackground(new Color(102, 102, 102));
        jPanel8.setLayout(null);

        jLabel2.setFont(new Font("Tahoma", 1, 11));
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Règles ajoutées");
        jPanel8.add(jLabel2);
        jLabel2.setBounds(0, 0, 130, 30);

        jPanel5.add(jPanel8);
        jPanel8.setBounds(10, 10, 130, 30);

        // Single selection is required because the handlers read one getSelectedIndex value and
        // treat it as the chosen rule.
        jListRegles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // mouseReleased is used for loading a rule; its event carries the click count checked
        // against the edit threshold.
        jListRegles.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent evt) {
                jListReglesMouseEntered(evt);
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                jListReglesMouseReleased(evt);
            }
        });
        jScrollPane2.setViewportView(jListRegles);

        jPanel5.add(jScrollPane2);
        jScrollPane2.setBounds(10, 40, 130, 230);

        jButtonSupprimer.setFont(new Font("Tahoma", 1, 11));
        jButtonSupprimer.setForeground(new Color(153, 0, 51));
        jButtonSupprimer.setText("Supprimer règle");
        jButtonSupprimer.setOpaque(false);

        jButtonSupprimer.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent evt) {
                jButtonSupprimerMouseEntered(evt);
            }
        });
        jButtonSupprimer.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonSupprimerActionPerformed(evt);
            }
        });

        jPanel5.add(jButtonSupprimer);
        jButtonSupprimer.setBounds(10, 280, 130, 23);

        // Four 10 x 10 icon labels are pinned to the corners of jPanel5, loaded from the classpath
        // under /ihm/images.
        jLabel7.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_10.png"))); // NOI18N
        jLabel7.setMaximumSize(new Dimension(10, 10));
        jLabel7.setMinimumSize(new Dimension(10, 10));
        jLabel7.setPreferredSize(new Dimension(10, 10));
        jPanel5.add(jLabel7);
        // In the 150 x 310 panel the right corners sit at x 143 and the bottom ones at y 301, with
        // the top ones at y -2, so the icons overlap the edges by a few pixels; resizing the panel
        // means moving these four bounds too.
        jLabel7.setBounds(143, -2, 10, 10);

        jLabel8.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_00.png"))); // NOI18N
        jLabel8.setMaximumSize(new Dimension(10, 10));
        jLabel8.setMinimumSize(new Dimension(10, 10));
        jLabel8.setPreferredSize(new Dimension(10, 10));
        jPanel5.add(jLabel8);
        jLabel8.setBounds(0, -2, 10, 10);

        jLabel9.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_01.png"))); // NOI18N
        jLabel9.setMaximumSize(new Dimension(10, 10));
        jLabel9.setMinimumSize(new Dimension(10, 10));
        jLabel9.setPreferredSize(new Dimension(10, 10));
        jPanel5.add(jLabel9);
        jLabel9.setBounds(0, 301, 10, 10);

        jLabel10.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_11.png"))); // NOI18N
        jLabel10.setMaximumSize(new Dimension(10, 10));
        jLabel10.setMinimumSize(new Dimension(10, 10));
        jLabel10.setPreferredSize(new Dimension(10, 10));
        jPanel5.add(jLabel10);
        jLabel10.setBounds(143, 301, 10, 10);

        add(jPanel5);
        // The rule list box sits at 30,30 and is 150 x 310 in the panel's own null layout.
        jPanel5.setBounds(30, 30, 150, 310);

        jPanel6.setBackground(new Color(186, 186, 186));
        jPanel6.setLayout(null);

        jPanel1.setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 11));
        jLabel1.setForeground(new Color(102, 102, 102));
        jLabel1.setText("Nom ou intitulé de la règle");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 30, 147, 14);

        jLabel3.setFont(new Font("Tahoma", 1, 11));
        jLabel3.setForeground(new Color(102, 102, 102));
        jLabel3.setText("SI");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(20, 80, 12, 14);

        // The intitule field, like the two text areas, marks the form dirty on keyTyped; text set
        // by code fires no key event, so loading a rule leaves the flag as it was reset.
        jTextFieldIntitule.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent evt) {
                jTextFieldIntituleMouseEntered(evt);
            }
        });
        jTextFieldIntitule.addKeyListener(new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent evt) {
                modificationEffectue(evt);
            }
        });
        jPanel1.add(jTextFieldIntitule);
        jTextFieldIntitule.setBounds(180, 30, 170, 20);

        // Columns and rows only set the preferred size; the visible size comes from the scroll
        // pane bounds below.
        jTextAreaBlocSI.setColumns(20);
        jTextAreaBlocSI.setRows(5);

        jTextAreaBlocSI.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent evt) {
                jTextAreaBlocSIMouseEntered(evt);
            }
        });
        jTextAreaBlocSI.addKeyListener(new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent evt) {
                modificationEffectue(evt);
            }
        });
        jScrollPane3.setViewportView(jTextAreaBlocSI);

        jPanel1.add(jScrollPane3);
        jScrollPane3.setBounds(70, 80, 280, 110);

        jTextAreaBlocAlors.setColumns(20);
        jTextAreaBlocAlors.setRows(5);

        jTextAreaBlocAlors.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent evt) {
                jTextAreaBlocAlorsMouseEntered(evt);
            }
        });
        jTextAreaBlocAlors.addKeyListener(new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent evt) {
                modificationEffectue(evt);
            }
        });
        jScrollPane4.setViewportView(jTextAreaBlocAlors);

        jPanel1.add(jScrollPane4);
        jScrollPane4.setBounds(70, 220, 280, 110);

        jLabel6.setFont(new Font("Tahoma", 1, 11));
        jLabel6.setForeground(new Color(102, 102, 102));
        jLabel6.setText("ALORS");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(20, 220, 37, 14);

        jButtonAjouterModifier.setFont(new Font("Tahoma", 1, 11));
        jButtonAjouterModifier.setForeground(new Color(0, 153, 51));
        // The caption starts as Ajouter and is switched to Modifier when a rule is loaded;
        // viderLesChamps and the submit handler switch it back.
        jButtonAjouterModifier.setText("Ajouter");

        jButtonAjouterModifier.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent evt) {
                jButtonAjouterModifierMouseEntered(evt);
            }
        });
        jButtonAjouterModifier.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonAjouterModifierActionPerformed(evt);
            }
        });

        jPanel1.add(jButtonAjouterModifier);
        jButtonAjouterModifier.setBounds(280, 380, 80, 30);

        jButtonViderAnnuler.setFont(new Font("Tahoma", 1, 11));
        jButtonViderAnnuler.setForeground(new Color(153, 0, 51));
        // The caption Annuler, set in edit mode, is tested by viderLesChamps to decide whether to
        // clear the list selection, so it doubles as mode state.
        jButtonViderAnnuler.setText("Vider");

        jButtonViderAnnuler.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent evt) {
                jButtonViderAnnulerMouseEntered(evt);
            }
        });
        jButtonViderAnnuler.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButtonViderAnnulerActionPerformed(evt);
            }
        });

        jPanel1.add(jButtonViderAnnuler);
        jButtonViderAnnuler.setBounds(180, 380, 90, 30);

        jPanel6.add(jPanel1);
        jPanel1.setBounds(10, 40, 370, 420);

        jPanel9.setBackground(new Color(102, 102, 102));
        jPanel9.setLayout(null);

        jLabelTitreNouveauEdition.setFont(new Font("Tahoma", 1, 11));
        jLabelTitreNouveauEdition.setForeground(new Color(255, 255, 255));
        jLabelTitreNouveauEdition.setHorizontalAlignment(SwingConstants.CENTER);
        // The title switches between Nouvelle règle and Edition de règle in step with the button
        // captions.
        jLabelTitreNouveauEdition.setText("Nouvelle règle");
        jPanel9.add(jLabelTitreNouveauEdition);
        jLabelTitreNouveauEdition.setBounds(0, 0, 370, 30);

        jPanel6.add(jPanel9);
        jPanel9.setBounds(10, 10, 370, 30);

        jLabel11.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_00.png"))); // NOI18N
        jLabel11.setMaximumSize(new Dimension(10, 10));
        jLabel11.setMinimumSize(new Dimension(10, 10));
        jLabel11.setPreferredSize(new Dimension(10, 10));
        jPanel6.add(jLabel11);
        jLabel11.setBounds(0, -2, 10, 10);

        jLabel12.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_10.png"))); // NOI18N
        jLabel12.setMaximumSize(new Dimension(10, 10));
        jLabel12.setMinimumSize(new Dimension(10, 10));
        jLabel12.setPreferredSize(new Dimension(10, 10));
        jPanel6.add(jLabel12);
        // The corners of the 390 x 470 form box use x 383 and y 461 for the right and bottom
        // icons, the same offsets as the list box.
        jLabel12.setBounds(383, -2, 10, 10);

        jLabel13.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_11.png"))); // NOI18N
        jLabel13.setMaximumSize(new Dimension(10, 10));
        jLabel13.setMinimumSize(new Dimension(10, 10));
        jLabel13.setPreferredSize(new Dimension(10, 10));
        jPanel6.add(jLabel13);
        jLabel13.setBounds(383, 461, 10, 10);

        jLabel14.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_01.png"))); // NOI18N
        jLabel14.setMaximumSize(new Dimension(10, 10));
        jLabel14.setMinimumSize(new Dimension(10, 10));
        jLabel14.setPreferredSize(new Dimension(10, 10));
        jPanel6.add(jLabel14);
        jLabel14.setBounds(0, 461, 10, 10);

        add(jPanel6);
        jPanel6.setBounds(230, 30, 390, 470);
    }

    /**
     * The project's rule vector is handed to the list model; it is called on open, after each
     * successful submit and after a delete, so the list follows the project.
     */
    public void refreshJListRegles() {
        ((JListMonModele) jListRegles.getModel()).setVectorData(JFrameMain.get().getProjet().getRegles());
    }    

    private void jTextFieldIntituleMouseEntered(MouseEvent evt) {
        // Help texts are HTML fragments passed to the main frame's help area when the pointer
        // enters a control.
        JFrameMain.get().setTexteAide("Vous avez la possibilité d'<B>identifier</B> une règle par un nom ou un numéro.");
    }

    private void jTextAreaBlocSIMouseEntered(MouseEvent evt) {
        // The SI example shows one premise per line, a line starting with # as a comment, and NON
        // before a premise.
        JFrameMain.get().setTexteAide("Ecrivez ici les conditions nécessaires pour le déclanchement de la règle.<BR/><BR/><BR/><U>Exemple:</U><BR/>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Premisse1<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;#commentaire<BR/>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Premisse2<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<B><I>NON</I></B> Premisse3<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Premisse4<BR/>");
    }

    private void jTextAreaBlocAlorsMouseEntered(MouseEvent evt) {
        JFrameMain.get().setTexteAide("Ecrivez ici les faits qui seront ajoutés à la base de connaissance, au déclanchement de la règle."
                + "<BR/><BR/><BR/><U>Exemple:</U>"
                + "<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Fait1"
                + "<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Fait2 #commentaire"
                + "<BR/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Fait3<BR/>");
    }

    private void jButtonAjouterModifierMouseEntered(MouseEvent evt) {
        // The help text follows the current mode, so it reads Valider while a rule is loaded.
        if (regleEnCoursModification == null) {
            JFrameMain.get().setTexteAide("<B>Ajouter</B> cette règle au projet.");
        } else {
            JFrameMain.get().setTexteAide("<B>Valider</B> la <B>modification</B> de la règle sélectionnée.");
        }
    }

    private void jListReglesMouseEntered(MouseEvent evt) {
        JFrameMain.get().setTexteAide("Cette liste présente toutes les règles ajoutées au projet.<BR/><BR/><BR/><BR/>"
                + "<B>Cliquez</B> sur une règle dans la liste pour la <B>modifier</B>.");
    }

    private void jButtonAjouterModifierActionPerformed(ActionEvent evt) {
        // The three fields are wrapped in the rule text format; name R1, SI "A\nB" and ALORS "C"
        // give "REGLE R1\nSI\nA\nB\nALORS\nC\nFIN\n".
        StringBuffer sb = new StringBuffer();
        sb.append("REGLE ");
        sb.append(jTextFieldIntitule.getText());
        sb.append("\nSI\n");
        sb.append(jTextAreaBlocSI.getText());
        sb.append("\nALORS\n");
        sb.append(jTextAreaBlocAlors.getText());
        sb.append("\nFIN\n");


        // The same parser as for rule text is used, so the form accepts exactly what that parser
        // accepts, comment lines included.
        Vector<Regle> vRegle = Tools.parseRegles(sb.toString());
        // The change is applied only when the text yields exactly one rule; with zero or several
        // nothing is saved.
        if (vRegle.size() == 1) {
            Regle regle = vRegle.get(0);
            // In edit mode the loaded object is updated in place instead of adding the parsed one,
            // so the project gains no new rule and the edited rule keeps its place in the list.
            if (regleEnCoursModification != null) {
                // Je modifie la regle sélectionnée
                regleEnCoursModification.setNom(regle.getNom());

                //-- je reconstruits la liste des si
                regleEnCoursModification.clearSi();
                // The lists are cleared and refilled element by element from the parsed rule
                // rather than the rule object being replaced.
                for (int i = 0; i < regle.getListeSi().size(); i++) {
                    regleEnCoursModification.addSi(regle.getListeSi().elementAt(i));
                }
                //-- Je reconstuis la liste des alors
                regleEnCoursModification.clearAlors();
                for (int i = 0; i < regle.getListeAlors().size(); i++) {
                    regleEnCoursModification.addAlors(regle.getListeAlors().elementAt(i));
                }

                // Je cherche la poistion de la règle parmis l'ensemble des règles et je la selectionne sur la liste
                final int position = ((JListMonModele) (jListRegles.getModel())).getElementIndex(regleEnCoursModification);
                // The edited rule is reselected by looking up its index in the model.
                jListRegles.setSelectedIndex(position);
            } else {
                // j'ajoute la règle au projet
                JFrameMain.get().getProjet().addRegle(regle);
                // refresh du texte d'information sur les regles
                JFrameMain.get().refreshTexteInformationRegles();

                //je selectionne l'element ajouté
                jListRegles.setSelectedIndex(jListRegles.getModel().getSize() - 1);
            }
            // The list is refreshed in both branches so a changed name or a new rule shows up.
            refreshJListRegles();
        }

        // This reset runs whether or not the parse gave one rule, so on any other count the typed
        // text is discarded and the panel goes back to add mode.
        jButtonAjouterModifier.setText("Ajouter");
        jButtonViderAnnuler.setText("Vider");
        jLabelTitreNouveauEdition.setText("Nouvelle règle");
        jTextFieldIntitule.setText("");
        jTextAreaBlocSI.setText("");
        jTextAreaBlocAlors.setText("");
        // Clearing the edited rule here means the next submit adds a new rule even though the list
        // selection may remain.
        regleEnCoursModification = null;
        modicationEffectue = false;
    }

    /**
     * The form is reset to add mode; the public entry point is used by open(), the Vider or
     * Annuler button, and delete while editing.
     */
    public void viderLesChamps() {
        jTextFieldIntitule.setText("");
        jTextAreaBlocSI.setText("");
        jTextAreaBlocAlors.setText("");
        // The list selection is cleared only when leaving edit mode, detected from the button
        // caption, so Vider in add mode keeps whatever is selected.
        if (jButtonViderAnnuler.getText().equals("Annuler")) {
            jListRegles.clearSelection();
        }
        jButtonAjouterModifier.setText("Ajouter");
        jButtonViderAnnuler.setText("Vider");
        jLabelTitreNouveauEdition.setText("Nouvelle règle");
        regleEnCoursModification = null;
        modicationEffectue = false;
    }

    private void jButtonViderAnnulerActionPerformed(ActionEvent evt) {
        viderLesChamps();
    }

    private void jButtonSupprimerActionPerformed(ActionEvent evt) {
        // The selected entry is read from the model, then the instanceof check below guards the
        // removal.
        Object o = jListRegles.getModel().getElementAt(jListRegles.getSelectedIndex());

        // Removal is done directly on the project's rule vector, then the list model is reloaded
        // from it.
        if (o instanceof Regle) {
            Regle regle = (Regle) o;
            // j'enlève la règle
            JFrameMain.get().getProjet().getRegles().remove(regle);
            // je déselectionne la JList
            jListRegles.clearSelection();
            // refresh de la liste des regles
            refreshJListRegles();
        }

        // Any edit in progress is dropped after a delete, whichever rule was deleted, so the form
        // can no longer point at a removed rule.
        if (regleEnCoursModification != null) {
            viderLesChamps();
        }

        // The main frame's rule summary is refreshed on every click, even when nothing was
        // removed.
        JFrameMain.get().refreshTexteInformationRegles();

    }

    private void jListReglesMouseReleased(MouseEvent evt) {
        // Loading happens only once the click count reaches the main frame's edit threshold; fewer
        // clicks just change the selection.
        if (evt.getClickCount() >= JFrameMain.NOMBRE_CLICK_POUR_EDITION_JLIST) {
            int reponse;
            if (modicationEffectue) {
                // The dialog offers OK and Cancel; OK_OPTION and YES_OPTION share the value 0 in
                // JOptionPane, so the YES_OPTION test below accepts OK.
                reponse = JOptionPane.showConfirmDialog(this, "<HTML>Attention vous n'avez pas validé la modification.<BR/>Etes vous sur de continuer?</HTML>", "Modification en cours", JOptionPane.OK_CANCEL_OPTION);
            } else {
                // With no unsaved typing, the code goes straight on as if the user had confirmed.
                reponse = JOptionPane.YES_OPTION;
            }

            if (reponse == JOptionPane.YES_OPTION) {
                // The flag is reset before loading because the setText calls below fire no key
                // events that would set it again.
                modicationEffectue = false;
                Object o = jListRegles.getModel().getElementAt(jListRegles.getSelectedIndex());

                if (o instanceof Regle) {
                    Regle regle = (Regle) o;
                    // The object taken from the model is kept, so a later Modifier writes into
                    // this same instance.
                    regleEnCoursModification = regle;

                    // je remplis les champs
                    jTextFieldIntitule.setText(regle.getNom());

                    // Conditions are joined with newlines and no trailing newline; a rule with SI
                    // ["A","B"] gives "A\nB", which the submit handler wraps back into rule text.
                    StringBuffer sbSi = new StringBuffer();
                    Vector<String> vSi = regle.getListeSi();
                    for (int i = 0; i < vSi.size(); i++) {
                        String s = vSi.elementAt(i);
                        sbSi.append(s);
                        if (i != vSi.size() - 1) {
                            sbSi.append("\n");
                        }
                    }
                    jTextAreaBlocSI.setText(sbSi.toString());


                    // Conclusions are joined the same way, one per line.
                    StringBuffer sbAlors = new StringBuffer();
                    Vector<String> vAlors = regle.getListeAlors();
                    for (int i = 0; i < vAlors.size(); i++) {
                        String s = vAlors.elementAt(i);
                        sbAlors.append(s);
                        if (i != vAlors.size() - 1) {
                            sbAlors.append("\n");
                        }
                    }
                    jTextAreaBlocAlors.setText(sbAlors.toString());

                    // These three captions switch the panel into edit mode, matching what
                    // viderLesChamps and the submit handler reset.
                    jButtonAjouterModifier.setText("Modifier");
                    jButtonViderAnnuler.setText("Annuler");
                    jLabelTitreNouveauEdition.setText("Edition de règle");
                }
            }
        }
    }

    private void jButtonViderAnnulerMouseEntered(MouseEvent evt) {
        // The help text follows the mode, as for the Ajouter/Modifier button.
        if (regleEnCoursModification == null) {
            JFrameMain.get().setTexteAide("<B>Vider</B> le formulaire d'ajout d'une règle.");
        } else {
            JFrameMain.get().setTexteAide("<B>Annuler</B> la modification de la règle sélectionnée.");
        }
    }

    private void jButtonSupprimerMouseEntered(MouseEvent evt) {
        JFrameMain.get().setTexteAide("<B>Supprimer</B> la règle sélectionnée du projet.");
    }

    private void modificationEffectue(KeyEvent evt) {
        // Any key typed in one of the three fields sets the flag; the event itself is not used.
        modicationEffectue = true;
    }
}
