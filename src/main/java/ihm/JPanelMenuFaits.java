/*
 * Gives the facts base its own menu of three buttons, Vider, Charger and Enregistrer, placed by
 * hand on a transparent panel. Each button has a click handler and a hover handler. Clicks act on
 * the main frame reached through JFrameMain.get(), while hovers only push a help text to it. Vider
 * clears the project's facts and then updates the facts management panel and the information text.
 * Charger loads a facts file and then refreshes the facts list, and Enregistrer hands saving to
 * the frame.
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * @brief Panel de menu pour la gestion des faits
 *
 */
public class JPanelMenuFaits extends JPanelAnimation {

	/**
	 * The buttons are created in initComponents(), so they stay null until the constructor has run
	 * it.
	 */
	private javax.swing.JButton jButtonCharger;
	private javax.swing.JButton jButtonEnregistrer;
	private javax.swing.JButton jButtonVider;

	/**
	 * @param support Panel de support sur lequel sera effectué l'ajout
	 */
	public JPanelMenuFaits(JPanel support) {
		// The support panel is passed to JPanelAnimation, which this panel extends;
		// initComponents() must follow so the buttons exist before setBorder or any handler
		// touches them.
		super(support);
		
		initComponents();
		
		this.setBorder(null);
	}

	private void initComponents() {
		jButtonVider = new javax.swing.JButton();
		jButtonEnregistrer = new javax.swing.JButton();
		jButtonCharger = new javax.swing.JButton();

		setOpaque(false);
		// With a null layout, each button shows only at the size its setBounds() call gives, and
		// would have zero size without it. The three sit side by side, all 30 pixels high: Vider
		// at x 290 to 360, Charger at 360 to 450 and Enregistrer at 450 to 560.
		setLayout(null);

		// Style 1 is Font.BOLD at 11 points, and this font and blue colour are repeated for all
		// three buttons.
		jButtonVider.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonVider.setForeground(new java.awt.Color(0, 51, 204));
		jButtonVider.setText("Vider");
		jButtonVider.setOpaque(false);
		// Hovering only updates the main frame's help text; the button itself is not changed.
		jButtonVider.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButtonViderMouseEntered(evt);
			}
		});
		jButtonVider.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonViderActionPerformed(evt);
			}
		});
		add(jButtonVider);
		jButtonVider.setBounds(290, 0, 70, 30);

		jButtonEnregistrer.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonEnregistrer.setForeground(new java.awt.Color(0, 51, 204));
		jButtonEnregistrer.setText("Enregistrer...");
		jButtonEnregistrer.setOpaque(false);
		jButtonEnregistrer.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButtonEnregistrerMouseEntered(evt);
			}
		});
		jButtonEnregistrer.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonEnregistrerActionPerformed(evt);
			}
		});
		add(jButtonEnregistrer);
		jButtonEnregistrer.setBounds(450, 0, 110, 30);

		jButtonCharger.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonCharger.setForeground(new java.awt.Color(0, 51, 204));
		jButtonCharger.setText("Charger...");
		jButtonCharger.setOpaque(false);
		jButtonCharger.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButtonChargerMouseEntered(evt);
			}
		});
		jButtonCharger.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonChargerActionPerformed(evt);
			}
		});
		add(jButtonCharger);
		jButtonCharger.setBounds(360, 0, 90, 30);
	}

	private void jButtonViderActionPerformed(ActionEvent evt) {

		// On confirme
		int reponse;
		// The dialog is shown only when there are facts to lose; with an empty base it is skipped
		// and OK is taken as the answer.
		if (! JFrameMain.get().getProjet().getFaits().isEmpty()) 
			reponse = JOptionPane.showConfirmDialog(JFrameMain.get(), "<HTML>La base de faits actuelle va être vidé. <BR/>Etes vous sur de continuer?</HTML>", "Vider la base de faits", JOptionPane.OK_CANCEL_OPTION);
		else reponse = JOptionPane.OK_OPTION;

		// Cancel and closing the dialog, which returns CLOSED_OPTION, both differ from OK_OPTION,
		// so the base is left untouched. On OK, the model is cleared first, then the input fields
		// and the list, so the list is redrawn from the emptied base.
		if (reponse == JOptionPane.OK_OPTION) {


			// Vide le projet
			JFrameMain.get().getProjet().getFaits().clear();

			// Vide les champs 
			JFrameMain.get().getJPanelGestionFaits().viderLesChamps();

			// Refresh la JList des faits
			JFrameMain.get().getJPanelGestionFaits().refreshJListFaits();

			// Texte d'information
			JFrameMain.get().refreshTexteInformationFaits();	
		}

	}

	private void jButtonChargerActionPerformed(ActionEvent evt) {
		//On charge le fichier des faits
		JFrameMain.get().chargerFichierFaits();
		// Runs after the load call returns, so the JList reflects whatever the project's facts
		// hold at that point.
		JFrameMain.get().getJPanelGestionFaits().refreshJListFaits();

	}
	private void jButtonEnregistrerActionPerformed(ActionEvent evt) {
		//On enregistre le fichier des faits
		JFrameMain.get().enregistrementFichierFaits();
	}


	private void jButtonViderMouseEntered(MouseEvent evt) {
		JFrameMain.get().setTexteAide("Vide la base de faits.");
	}

	private void jButtonChargerMouseEntered(MouseEvent evt) {
		// The help text is an HTML fragment showing the expected file layout: one fact per line,
		// optionally followed by a label after '#'. Fait3 is the case without a label.
		JFrameMain.get().setTexteAide(
				"Vous pouvez <B>charger</B> un fichier contenant une <B>bases de faits</B> de la forme:<BR/><BR/>" +
						"<BR/>Fait1 #intitulé" +
						"<BR/>Fait2 #intitulé" +
						"<BR/>Fait3" +
						"<BR/>Fait4 #intitulé<BR/>");
	}

	private void jButtonEnregistrerMouseEntered(MouseEvent evt) {
		JFrameMain.get().setTexteAide("Enregistrer la base de faits dans un fichier.");
	}

}
