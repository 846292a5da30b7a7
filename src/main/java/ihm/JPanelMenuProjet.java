/*
 * Gives the project its menu of three buttons, Nouveau, Charger and Enregistrer, each with a click
 * handler and a hover help text. All of them act on the main frame from JFrameMain.get(). Nouveau
 * asks for confirmation when the project holds rules or facts, then clears rule highlighting,
 * starts a new project and empties the project, rules and facts panels. Charger loads the project
 * files and refreshes the project panel's text field and lists, while Enregistrer hands saving to
 * the frame. The buttons end at x 290, where the facts menu's first button begins.
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*
 * Panel de menu pour la gestion du projet
 */
public class JPanelMenuProjet extends JPanelAnimation {

	/**
	 * @param support Panel de support sur lequel sera effectué l'ajout
	 */
	public JPanelMenuProjet(JPanel support) {
		super(support);

		initComponents();

		this.setBorder(null);
	}

	private void initComponents() {

		jButtonNouveau = new javax.swing.JButton();
		jButtonEnregistrer = new javax.swing.JButton();
		jButtonCharger = new javax.swing.JButton();

		setOpaque(false);
		// With a null layout, a button without setBounds() would not show. Each is 30 pixels high:
		// Nouveau at x 10 to 91, Charger at 90 to 180 and Enregistrer at 180 to 290.
		setLayout(null);

		// Style 1 is Font.BOLD at 11 points, and this font and purple colour are repeated for all
		// three buttons.
		jButtonNouveau.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonNouveau.setForeground(new java.awt.Color(153, 0, 153));
		jButtonNouveau.setText("Nouveau");
		jButtonNouveau.setOpaque(false);
		jButtonNouveau.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButtonNouveauMouseEntered(evt);
			}
		});
		jButtonNouveau.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonNouveauActionPerformed(evt);
			}
		});
		add(jButtonNouveau);
		jButtonNouveau.setBounds(10, 0, 81, 30);

		jButtonEnregistrer.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonEnregistrer.setForeground(new java.awt.Color(153, 0, 153));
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
		jButtonEnregistrer.setBounds(180, 0, 110, 30);

		jButtonCharger.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonCharger.setForeground(new java.awt.Color(153, 0, 153));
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
		jButtonCharger.setBounds(90, 0, 90, 30);

	}

	private void jButtonNouveauActionPerformed(ActionEvent evt) {

		// On confirme
		int reponse;
		// Confirmation is asked if either base holds anything, for example no rules but one fact.
		// With both bases empty the dialog is skipped and OK is assumed.
		if ((! JFrameMain.get().getProjet().getRegles().isEmpty()) || (! JFrameMain.get().getProjet().getFaits().isEmpty()) ) 
			reponse = JOptionPane.showConfirmDialog(JFrameMain.get(), "<HTML>Le projet, la base de règles et la base de faits vont être supprimés. <BR/>Etes vous sur de continuer?</HTML>", "Nouveau projet", JOptionPane.OK_CANCEL_OPTION);
		else reponse = JOptionPane.OK_OPTION;

		// Cancel and closing the dialog both leave the project as it is. On OK, the highlighting
		// is cleared before nouveauProjet() runs, so it applies to the project the frame held
		// until then.
		if (reponse == JOptionPane.OK_OPTION) {

			// Enlève les surbrillance rouge si elle existe
			JFrameMain.get().getProjet().clearDeclenchementRegles();

			// Vide le projet
			JFrameMain.get().nouveauProjet();

			// Vide les champs 
			JFrameMain.get().getJPanelGestionProjet().viderLesChamps();
			// All three management panels are emptied, matching the dialog's warning that the
			// project, rules and facts are removed together.
			JFrameMain.get().getJPanelGestionRegles().viderLesChamps();
			JFrameMain.get().getJPanelGestionFaits().viderLesChamps();
		}

	}

	private void jButtonChargerActionPerformed(ActionEvent evt) {
		//Charge les fichiers du projet
		JFrameMain.get().chargerFichierProjet();
		// Both refreshes follow the load call, so the text field and lists show what the frame
		// holds after chargerFichierProjet() returns.
		JFrameMain.get().getJPanelGestionProjet().refreshJTextField();
		JFrameMain.get().getJPanelGestionProjet().refreshJlists();		
	}
	
	private void jButtonEnregistrerActionPerformed(ActionEvent evt) {
		//Enregistre les fichiers du projet
		JFrameMain.get().enregistrementFichierProjet();
	}

	
	private void jButtonEnregistrerMouseEntered(MouseEvent evt) {
		// The help text is an HTML fragment naming the three files a project is saved as. All
		// three share the project name and differ by the extensions prj, br and bf.
		JFrameMain.get().setTexteAide("Enregistrer le projet.<BR/><BR/> Le projet sera sous la forme de 3 fichiers:<BR/><BR/>" +
				"- <u>Projet</u>: nom_projet.<B>prj</B> <BR/>" +
				"- <u>Règles</u>: nom_projet.<B>br</B> <BR/>" +
				"- <u>Faits</u> : nom_projet.<B>bf</B> <BR/>");
	}

	private void jButtonChargerMouseEntered(MouseEvent evt) {
		JFrameMain.get().setTexteAide("Charger le projet.<BR/><BR/> Le projet se présentent sous la forme de 3 fichiers:<BR/><BR/>" +
				"- <u>Projet</u>: nom_projet.<B>prj</B> <BR/>" +
				"- <u>Règles</u>: nom_projet.<B>br</B> <BR/>" +
				"- <u>Faits</u> : nom_projet.<B>bf</B> <BR/>");	}

	private void jButtonNouveauMouseEntered(MouseEvent evt) {
		JFrameMain.get().setTexteAide("Vide la base de règles et la base de faits.");
	}



	private javax.swing.JButton jButtonCharger;
	private javax.swing.JButton jButtonEnregistrer;
	private javax.swing.JButton jButtonNouveau;


}
