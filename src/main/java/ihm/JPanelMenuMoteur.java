/*
 * Gives the inference engine its menu of three buttons. Tester opens the quick test window on
 * screen. Initialiser re-adds the engine panel and reloads the engine's rules and facts, and
 * Retour résultat goes to the result view. The result button's visibility is not set directly; it
 * is kept in bVisibleButtonResultat and applied each time open() runs, so a call to
 * setVisibleButtonResultat() shows up only at the next open(). Initialiser always resets that flag
 * to false, and other classes can set it through the public setter.
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/*
 * Panel de menu du moteur d'inférence
 */
public class JPanelMenuMoteur extends JPanelAnimation {

	/**
	 * @param support Panel de support sur lequel sera effectué l'ajout
	 */
	public JPanelMenuMoteur(JPanel support) {
		super(support);

		initComponents();

		this.setBorder(null);
	}

	@Override
	public void open() {
		// The inherited opening runs first, and then the stored flag decides whether the result
		// button shows.
		super.open();
		
		// Rend visible ou non le bouton 
		jButtonResultat.setVisible(bVisibleButtonResultat);
	}
	
	private void initComponents() {

		jButtonTester = new javax.swing.JButton();
		jButtonInitialiser = new javax.swing.JButton();
		jButtonResultat = new javax.swing.JButton();

		setOpaque(false);
		// With a null layout each button relies on its setBounds(). All are 30 pixels high:
		// Initialiser at x 530 to 617, Retour résultat at 620 to 750 and Tester at 770 to 860.
		setLayout(null);

		jButtonTester.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonTester.setForeground(new java.awt.Color(255, 102, 0));
		jButtonTester.setText("Tester...");
		jButtonTester.setOpaque(false);
		jButtonTester.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButtonTesterMouseEntered(evt);
			}
		});
		jButtonTester.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonTesterActionPerformed(evt);
			}
		});
		add(jButtonTester);
		jButtonTester.setBounds(770, 0, 90, 30);

		jButtonInitialiser.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonInitialiser.setForeground(new java.awt.Color(255, 102, 0));
		jButtonInitialiser.setText("Initialiser");
		jButtonInitialiser.setOpaque(false);
		jButtonInitialiser.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButtonInitialiserMouseEntered(evt);
			}
		});
		jButtonInitialiser.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonInitialiserActionPerformed(evt);
			}
		});
		add(jButtonInitialiser);
		jButtonInitialiser.setBounds(530, 0, 87, 30);
		
		jButtonResultat.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonResultat.setForeground(new java.awt.Color(255, 102, 0));
		jButtonResultat.setText("Retour résultat");
		jButtonResultat.setOpaque(false);
		jButtonResultat.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonResultatActionPerformed(evt);
			}
		});
		add(jButtonResultat);
		jButtonResultat.setBounds(620, 0, 130, 30);

	}

	private void jButtonTesterActionPerformed(ActionEvent evt) {

		// The test window comes from JFrameTestMoteur.get() and is only positioned and shown here.
		JFrameTestMoteur frameTestMoteur = JFrameTestMoteur.get();
		// Centres the window horizontally and puts it a third of the way down the free vertical
		// space, using integer division. For a 1920x1080 screen and an 800x600 window, posX =
		// (1920 - 800) / 2 = 560 and posY = (1080 - 600) / 3 = 160. A window larger than the
		// screen gives a negative position.
		int posX = (Toolkit.getDefaultToolkit().getScreenSize().width - frameTestMoteur.getWidth()) /2;
		int posY =  (Toolkit.getDefaultToolkit().getScreenSize().height - frameTestMoteur.getHeight())  / 3;
		frameTestMoteur.setLocation(posX, posY);

		frameTestMoteur.setVisible(true);
	}
	
	/**
	 * The flag is cleared first, so any open() of this panel hides the result button until the
	 * flag is set again. After that, in order, the engine panel is re-added with
	 * setForceAddJPanelMenu(true), the engine's rules and facts are fetched, and the status text
	 * is updated.
	 */
	private void jButtonInitialiserActionPerformed(ActionEvent evt) {
		
		// Rend invisible le bouton de retour au résultat
		setVisibleButtonResultat(false);
		
		// Ajoute un JPanelMenu
		JFrameMain.get().setForceAddJPanelMenu(true);
		JFrameMain.get().addPanelMoteur();
		
		// On récupère les informations du moteur (règles et fait restit)
		JFrameMain.get().getJPanelGestionMoteur().initialiseProjetMoteur();	
		
		// Texte d'information
		JFrameMain.get().setTexteInformationMoteur("<u>Etat moteur</u>:&nbsp; initialisé");
	}
	
	private void jButtonResultatActionPerformed(ActionEvent evt) {
		JFrameMain.get().addPanelMoteurResultat();
	}
	
	

	private void jButtonInitialiserMouseEntered(MouseEvent evt) {
		JFrameMain.get().setTexteAide("<B>Recupére</B> les règles et faits retiés du moteur d'inférence.");
	}
	
	private void jButtonTesterMouseEntered(MouseEvent evt) {
		JFrameMain.get().setTexteAide("<B>Tester</B> de manière rapide le moteur d'inférence.");
	}

	// Mémorise si le bouton "Résultat" est visible ou non
	protected boolean bVisibleButtonResultat = false;
	/**
	 * Rend visible ou nom le bouton retour a résulat
	 */
	public void setVisibleButtonResultat(boolean b) {
		// Only stores the value; the button itself changes at the next open().
		bVisibleButtonResultat = b;
	}
	
	

	private javax.swing.JButton jButtonInitialiser;
	private javax.swing.JButton jButtonTester;
	private javax.swing.JButton jButtonResultat;

}
