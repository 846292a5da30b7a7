/*
 * Swing panel that shows the rules and facts the inference engine will run on, lets the user drop
 * some of them, and starts the engine. Each open reloads projetMoteur from the main frame's
 * current project through Tools.cloneProjetSansCommentaires, then refreshJLists pushes its rule
 * and fact lists into the two JLists. The Retirer buttons remove the selected item from
 * projetMoteur's own lists and refresh both views, so removals stay until open or
 * initialiseProjetMoteur replaces projetMoteur. Démarrer registers the result panel in the frame,
 * shows its menu button, then passes projetMoteur to the one Inference instance the panel holds.
 * Hovering the buttons writes help text to the frame.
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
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
import moteur.Tools;

import structures.Fait;
import structures.Projet;
import structures.Regle;

public class JPanelGestionMoteur extends JPanelAnimation {

	/**
	 * Created once with the panel and reused for every Démarrer click; getMoteurInference hands
	 * out this same object.
	 */
	protected Inference moteurInference = new Inference();
	/**
	 * Holds the rules and facts the engine runs on. It is null until initialiseProjetMoteur runs,
	 * so refreshJLists and the Retirer and Démarrer handlers need open to have been called first.
	 */
	protected Projet projetMoteur = null;
	
	/**
	 * Builds the widgets first, because the renderer, model and description calls below work on
	 * components that initComponents creates; both lists stay empty until open loads a project.
	 */
	public JPanelGestionMoteur(JPanel PanelDad) {
        super(PanelDad);
        initComponents();
        this.setDirectionDeplacement(JPanelAnimation.DIRECTION_GAUCHE_A_DROITE);
        
        // Each list gets a JListMonModele so that refreshJLists can cast the model back and
        // replace its contents; putting in another model type would make that cast throw
        // ClassCastException.
        jListRegles.setCellRenderer(new JListCellRendererRegles());
        jListRegles.setModel(new JListMonModele());
        
        jListFaits.setCellRenderer(new JListCellRendererFaits());
        jListFaits.setModel(new JListMonModele());
        
        // Overwrites the placeholder text set in initComponents. Swing renders label text that
        // starts with <HTML> as HTML, which gives the line breaks and the indented items.
        jLabelDescriptionOption.setText("<HTML>Le moteur d'inférence dispose:<BR/>&nbsp;&nbsp;- d'un agenda complet<BR/>&nbsp;&nbsp;- d'un graphe fléché<BR/>&nbsp;&nbsp;- d'une séparation entre les faits &nbsp;&nbsp&nbsp;&nbsp;existant et ajoutés</HTML>");
    }

    /**
     * Lays out every component with absolute coordinates: this panel and each inner panel use a
     * null layout, so each setBounds is in the parent's pixels and nothing resizes with the
     * window. It builds two framed boxes, the engine description at x 430 and the knowledge-base
     * lists at x 30, with the start button below them.
     */
    private void initComponents() {

        jPanelOptions = new JPanel();
        jPanel1 = new JPanel();
        jLabelDescriptionOption = new JLabel();
        jPanel9 = new JPanel();
        jLabelTitreNouveauEdition = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jPanel7 = new JPanel();
        jPanel3 = new JPanel();
        jLabel5 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jListRegles = new JList<Regle>();
        jLabel6 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jListFaits = new JList<Fait>();
        jButtonSupprimerFait = new JButton();
        jButtonSupprimerRegle = new JButton();
        jPanel10 = new JPanel();
        jLabelTitreNouveauEdition1 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jButtonDemarrer = new JButton();


        this.setBackground(new Color(247, 247, 247));
        this.setLayout(null);

        jPanelOptions.setBackground(new Color(186, 186, 186));
        jPanelOptions.setLayout(null);

        jPanel1.setLayout(null);

        jLabelDescriptionOption.setText("Text dans le code");
        jLabelDescriptionOption.setVerticalAlignment(SwingConstants.TOP);
        jPanel1.add(jLabelDescriptionOption);
        jLabelDescriptionOption.setBounds(10, 10, 180, 90);

        jPanelOptions.add(jPanel1);
        jPanel1.setBounds(10, 40, 190, 100);

        jPanel9.setBackground(new Color(102, 102, 102));
        jPanel9.setLayout(null);

        jLabelTitreNouveauEdition.setFont(new Font("Tahoma", 1, 11));
        jLabelTitreNouveauEdition.setForeground(new Color(255, 255, 255));
        jLabelTitreNouveauEdition.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTitreNouveauEdition.setText("Information moteur");
        jPanel9.add(jLabelTitreNouveauEdition);
        jLabelTitreNouveauEdition.setBounds(0, 0, 190, 30);

        jPanelOptions.add(jPanel9);
        jPanel9.setBounds(10, 10, 190, 30);

        // Four 10 by 10 corner images decorate jPanelOptions. The right ones sit at x 203, 7
        // pixels in from the 210 width, so they reach 3 pixels past the edge. The bottom ones sit
        // at y 141, 9 pixels up from the 150 height. The top ones sit at y -2.
        jLabel11.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_00.png")));
        jLabel11.setMaximumSize(new Dimension(10, 10));
        jLabel11.setMinimumSize(new Dimension(10, 10));
        jLabel11.setPreferredSize(new Dimension(10, 10));
        jPanelOptions.add(jLabel11);
        jLabel11.setBounds(0, -2, 10, 10);

        jLabel12.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_10.png")));
        jLabel12.setMaximumSize(new Dimension(10, 10));
        jLabel12.setMinimumSize(new Dimension(10, 10));
        jLabel12.setPreferredSize(new Dimension(10, 10));
        jPanelOptions.add(jLabel12);
        jLabel12.setBounds(203, -2, 10, 10);

        jLabel13.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_11.png")));
        jLabel13.setMaximumSize(new Dimension(10, 10));
        jLabel13.setMinimumSize(new Dimension(10, 10));
        jLabel13.setPreferredSize(new Dimension(10, 10));
        jPanelOptions.add(jLabel13);
        jLabel13.setBounds(203, 141, 10, 10);

        jLabel14.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_01.png")));
        jLabel14.setMaximumSize(new Dimension(10, 10));
        jLabel14.setMinimumSize(new Dimension(10, 10));
        jLabel14.setPreferredSize(new Dimension(10, 10));
        jPanelOptions.add(jLabel14);
        jLabel14.setBounds(0, 141, 10, 10);

        this.add(jPanelOptions);
        // This size and the corner offsets above must change together: changing 210 or 150 without
        // moving 203 and 141 leaves the corner images out of place.
        jPanelOptions.setBounds(430, 30, 210, 150);

        jPanel7.setBackground(new Color(186, 186, 186));
        jPanel7.setLayout(null);

        jPanel3.setLayout(null);

        jLabel5.setFont(new Font("Tahoma", 1, 11));
        jLabel5.setForeground(new Color(153, 153, 153));
        jLabel5.setText("Base de règles");
        jPanel3.add(jLabel5);
        jLabel5.setBounds(10, 10, 82, 14);

        // Single selection matches the Retirer handlers, which act only on the one row given by
        // getSelectedIndex.
        jListRegles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jListRegles.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jListReglesMouseEntered(evt);
            }
        });
        jScrollPane4.setViewportView(jListRegles);

        jPanel3.add(jScrollPane4);
        jScrollPane4.setBounds(20, 30, 230, 150);

        jLabel6.setFont(new Font("Tahoma", 1, 11));
        jLabel6.setForeground(new Color(153, 153, 153));
        jLabel6.setText("Bases de faits");
        jPanel3.add(jLabel6);
        jLabel6.setBounds(10, 200, 78, 14);

        jListFaits.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jListFaits.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jListFaitsMouseEntered(evt);
            }
        });
        jScrollPane2.setViewportView(jListFaits);

        jPanel3.add(jScrollPane2);
        jScrollPane2.setBounds(20, 220, 230, 150);

        jButtonSupprimerFait.setFont(new Font("Tahoma", 1, 11));
        jButtonSupprimerFait.setForeground(new Color(153, 0, 51));
        jButtonSupprimerFait.setText("Retirer");
        jButtonSupprimerFait.setOpaque(false);
        jButtonSupprimerFait.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jButtonSupprimerFaitMouseEntered(evt);
            }
        });
        jButtonSupprimerFait.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSupprimerFaitActionPerformed(evt);
            }
        });
        jPanel3.add(jButtonSupprimerFait);
        jButtonSupprimerFait.setBounds(260, 220, 90, 23);

        jButtonSupprimerRegle.setFont(new Font("Tahoma", 1, 11));
        jButtonSupprimerRegle.setForeground(new Color(153, 0, 51));
        jButtonSupprimerRegle.setText("Retirer");
        jButtonSupprimerRegle.setOpaque(false);
        jButtonSupprimerRegle.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                jButtonSupprimerRegleMouseEntered(evt);
            }
        });
        jButtonSupprimerRegle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSupprimerRegleActionPerformed(evt);
            }
        });
        jPanel3.add(jButtonSupprimerRegle);
        jButtonSupprimerRegle.setBounds(260, 30, 90, 23);

        jPanel7.add(jPanel3);
        jPanel3.setBounds(10, 40, 370, 390);

        jPanel10.setBackground(new Color(102, 102, 102));
        jPanel10.setLayout(null);

        jLabelTitreNouveauEdition1.setFont(new Font("Tahoma", 1, 11));
        jLabelTitreNouveauEdition1.setForeground(new Color(255, 255, 255));
        jLabelTitreNouveauEdition1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelTitreNouveauEdition1.setText("Base de connaissances");
        jPanel10.add(jLabelTitreNouveauEdition1);
        jLabelTitreNouveauEdition1.setBounds(0, 0, 370, 30);

        jPanel7.add(jPanel10);
        jPanel10.setBounds(10, 10, 370, 30);

        // Same corner scheme for the 390 by 440 box: right corners at x 383 and bottom corners at
        // y 431, again 7 and 9 pixels in from the size set below.
        jLabel15.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_00.png")));
        jLabel15.setMaximumSize(new Dimension(10, 10));
        jLabel15.setMinimumSize(new Dimension(10, 10));
        jLabel15.setPreferredSize(new Dimension(10, 10));
        jPanel7.add(jLabel15);
        jLabel15.setBounds(0, -2, 10, 10);

        jLabel16.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_10.png")));
        jLabel16.setMaximumSize(new Dimension(10, 10));
        jLabel16.setMinimumSize(new Dimension(10, 10));
        jLabel16.setPreferredSize(new Dimension(10, 10));
        jPanel7.add(jLabel16);
        jLabel16.setBounds(383, -2, 10, 10);

        jLabel17.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_11.png")));
        jLabel17.setMaximumSize(new Dimension(10, 10));
        jLabel17.setMinimumSize(new Dimension(10, 10));
        jLabel17.setPreferredSize(new Dimension(10, 10));
        jPanel7.add(jLabel17);
        jLabel17.setBounds(383, 431, 10, 10);

        jLabel18.setIcon(new ImageIcon(getClass().getResource("/ihm/images/border_intern_01.png")));
        jLabel18.setMaximumSize(new Dimension(10, 10));
        jLabel18.setMinimumSize(new Dimension(10, 10));
        jLabel18.setPreferredSize(new Dimension(10, 10));
        jPanel7.add(jLabel18);
        jLabel18.setBounds(0, 431, 10, 10);

        this.add(jPanel7);
        jPanel7.setBounds(30, 30, 390, 440);

        jButtonDemarrer.setFont(new Font("Tahoma", 1, 11));
        jButtonDemarrer.setForeground(new Color(255, 102, 0));
        jButtonDemarrer.setText("Démarrer");
        jButtonDemarrer.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jButtonDemarrerMouseEntered(evt);
            }
        });
        jButtonDemarrer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDemarrerActionPerformed(evt);
            }
        });
        this.add(jButtonDemarrer);
        // Added to this panel directly, below the description box (30 + 150) and within its
        // horizontal span of 430 to 640.
        jButtonDemarrer.setBounds(510, 480, 110, 30);
    }

	/**
	 * Reloads the engine data on every open, after the parent's own opening work. Rules or facts
	 * removed on an earlier visit come back, and the lists reflect the frame's project as it is at
	 * that moment.
	 */
	public void open()
	{
		super.open();
		initialiseProjetMoteur();
	}
    
	/**
	 * Replaces projetMoteur with what Tools.cloneProjetSansCommentaires returns for the frame's
	 * current project, dropping earlier removals, then redraws both lists. Being public, it can
	 * also be called from outside to reset the engine data without reopening the panel.
	 */
	public void initialiseProjetMoteur()
	{
		projetMoteur = Tools.cloneProjetSansCommentaires(JFrameMain.get().getProjet());
		refreshJLists();
	}
	
	/**
	 * Casts each model back to the JListMonModele set in the constructor and hands it
	 * projetMoteur's current rule or fact list. It needs projetMoteur already set, since it calls
	 * getRegles on it directly.
	 */
	public void refreshJLists()
	{
		((JListMonModele) jListRegles.getModel()).setVectorData(projetMoteur.getRegles());
		((JListMonModele) jListFaits.getModel()).setVectorData(projetMoteur.getFaits());
	}
	
    private void jListReglesMouseEntered(MouseEvent evt) {//GEN-FIRST:event_jListReglesMouseEntered

    }//GEN-LAST:event_jListReglesMouseEntered

    private void jListFaitsMouseEntered(MouseEvent evt) {//GEN-FIRST:event_jListFaitsMouseEntered

    }//GEN-LAST:event_jListFaitsMouseEntered
    
    /**
     * Reads the selected row straight from the model. With no selection getSelectedIndex gives -1,
     * which reaches the model unchanged. The instanceof test lets removal go ahead only for a Fait
     * and is false for null.
     */
    private void jButtonSupprimerFaitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonSupprimerFaitActionPerformed
    	Object o = jListFaits.getModel().getElementAt(jListFaits.getSelectedIndex());
    	
    	if(o instanceof Fait)
    	{
    		Fait fait = (Fait) o;
    		// Removal edits projetMoteur's fact list, the one the engine later runs on. Selection
    		// is cleared before refreshing so that a stale index does not land on the next row.
    		// For example, after removing row 2 of 5, the old row 3 becomes row 2.
    		projetMoteur.getFaits().remove(fait);
    		jListFaits.clearSelection();
    		refreshJLists();
    		
    	}
    }//GEN-LAST:event_jButtonSupprimerFaitActionPerformed
    
    /**
     * Same flow as the fact button, applied to the rule list and projetMoteur's rules.
     */
    private void jButtonSupprimerRegleActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonSupprimerRegleActionPerformed
    	Object o = jListRegles.getModel().getElementAt(jListRegles.getSelectedIndex());
    	
    	if(o instanceof Regle)
    	{
    		Regle regle = (Regle) o;
    		projetMoteur.getRegles().remove(regle);
    		jListRegles.clearSelection();
    		refreshJLists();
    	} 
    }//GEN-LAST:event_jButtonSupprimerRegleActionPerformed
    
    /**
     * Registers the result panel and reveals the menu's result button before running the engine,
     * so both are in place when go is called. Each click runs the same Inference object again on
     * the current projetMoteur, including any removals made since the last open.
     */
    private void jButtonDemarrerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonDemarrerActionPerformed
    	JFrameMain.get().addPanelMoteurResultat();
    	JFrameMain.get().getJPanelMenuMoteur().setVisibleButtonResultat(true);
		moteurInference.go(projetMoteur);
    }//GEN-LAST:event_jButtonDemarrerActionPerformed

    /**
     * Hover help for the rule Retirer button, written to the frame's help area. The text uses HTML
     * line breaks and bold tags.
     */
    private void jButtonSupprimerRegleMouseEntered(MouseEvent evt) {//GEN-FIRST:event_jButtonSupprimerRegleMouseEntered
    	JFrameMain.get().setTexteAide("Retier une règle du moteur.<BR/>Les règles retirées affectent uniquement le moteur, pas le projet.<BR/><BR/>Pour recupérer les règles et faits retiés, utilisé le bouton <B>Initialiser</B> du <B>menu Moteur</B>.");
    }//GEN-LAST:event_jButtonSupprimerRegleMouseEntered

    /**
     * Hover help for the start button, shown in the same frame help area.
     */
    private void jButtonDemarrerMouseEntered(MouseEvent evt) {//GEN-FIRST:event_jButtonDemarrerMouseEntered
    	JFrameMain.get().setTexteAide("Démarrer le moteur d'inférence.");
    }//GEN-LAST:event_jButtonDemarrerMouseEntered

    private void jButtonSupprimerFaitMouseEntered(MouseEvent evt) {//GEN-FIRST:event_jButtonSupprimerFaitMouseEntered
    	JFrameMain.get().setTexteAide("Retier un fait du moteur.<BR/>Les faits retirés affectent uniquement le moteur, pas le projet.<BR/><BR/>Pour recupérer les règles et faits retiés, utilisé le bouton <B>Initialiser</B> du <B>menu Moteur</B>.");
    }//GEN-LAST:event_jButtonSupprimerFaitMouseEntered
    
    /**
     * Returns the panel's single engine instance, the one Démarrer runs.
     */
    public Inference getMoteurInference() {
		return moteurInference;
	}
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButtonDemarrer;
    private JButton jButtonSupprimerFait;
    private JButton jButtonSupprimerRegle;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabelDescriptionOption;
    private JLabel jLabelTitreNouveauEdition;
    private JLabel jLabelTitreNouveauEdition1;
    /**
     * Declared as raw JList, so getModel().getElementAt returns Object. That is why the Retirer
     * handlers check the type with instanceof before casting.
     */
    private JList jListFaits;
    private JList jListRegles;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel3;
    private JPanel jPanel7;
    private JPanel jPanel9;
    private JPanel jPanelOptions;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane4;
    // End of variables declaration//GEN-END:variables

}
