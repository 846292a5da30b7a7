/*
 * Gives the graph view its menu, a single Retour résultat button that asks the main frame to show
 * the engine results again through addPanelMoteurResultat().
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/*
 * Panel de menu du graphe des résultats du moteur d'inférence
 */
public class JPanelMenuMoteurResultatArbre extends JPanelAnimation {

	/**
	 * @param support Panel de support sur lequel sera effectué l'ajout
	 */
	public JPanelMenuMoteurResultatArbre(JPanel support) {
		super(support);

		initComponents();

		this.setBorder(null);
	}

	@Override
	public void open() {
		super.open();
		
	}
	
	private void initComponents() {

		jButtonResultat = new javax.swing.JButton();

		setOpaque(false);
		// With a null layout the button is placed only by setBounds(), at x 530 to 660, the same
		// starting point as the first button of the other engine menus.
		setLayout(null);

	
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
		jButtonResultat.setBounds(530, 0, 130, 30);

	}
	
	
	private void jButtonResultatActionPerformed(ActionEvent evt) {
		JFrameMain.get().addPanelMoteurResultat();
	}

	
	private javax.swing.JButton jButtonResultat;

}
