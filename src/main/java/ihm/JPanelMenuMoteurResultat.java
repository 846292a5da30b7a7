/*
 * Gives the engine result view its menu. Retour paramètres returns to the engine panel through
 * addPanelMoteur(), and Graphe opens the graph view through addPanelMoteurResultatArbre(). With
 * the other engine menus it forms a loop of views driven by the main frame: the graph menu's
 * button leads back here through addPanelMoteurResultat(). Only Graphe has a hover help text.
 */
package ihm;

import ihm.composants.JPanelAnimation;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/*
 * Panel de menu des résultats du moteur d'inférence
 */
public class JPanelMenuMoteurResultat extends JPanelAnimation {

	/**
	 * @param support Panel de support sur lequel sera effectué l'ajout
	 */
	public JPanelMenuMoteurResultat(JPanel support) {
		super(support);

		initComponents();

		this.setBorder(null);
	}

	private void initComponents() {
		
		jButtonInitialiser = new javax.swing.JButton();
		jButtonArbre = new javax.swing.JButton();
		
		setOpaque(false);
		// With a null layout each button is seen only through its setBounds(): Retour paramètres
		// takes x 530 to 671 and Graphe takes 670 to 760.
		setLayout(null);
		
		jButtonInitialiser.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonInitialiser.setForeground(new java.awt.Color(255, 102, 0));
		jButtonInitialiser.setText("Retour paramètres");
		jButtonInitialiser.setOpaque(false);
		jButtonInitialiser.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonInitialiserActionPerformed(evt);
			}
		});
		add(jButtonInitialiser);
		jButtonInitialiser.setBounds(530, 0, 141, 30);
		
		jButtonArbre.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jButtonArbre.setForeground(new java.awt.Color(255, 102, 0));
		jButtonArbre.setText("Graphe");
		jButtonArbre.setOpaque(false);
		jButtonArbre.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent evt) {
				jButtonArbreMouseEntered(evt);
			}
		});
		jButtonArbre.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonArbreActionPerformed(evt);
			}
		});
		add(jButtonArbre);
		jButtonArbre.setBounds(670, 0, 90, 30);
		
		

	}
	
	private void jButtonInitialiserActionPerformed(ActionEvent evt) {
		// Unlike Initialiser in the engine menu, this only re-adds the engine panel, without
		// forcing a new menu or reloading the engine.
		JFrameMain.get().addPanelMoteur();
	}
	
	private void jButtonArbreActionPerformed(ActionEvent evt) {
		JFrameMain.get().addPanelMoteurResultatArbre();
	}
	
	private void jButtonArbreMouseEntered(MouseEvent evt) {
		JFrameMain.get().setTexteAide("Affiche les relations entre les règles et les faits sous formes de graphes fléchés.");
	}
	
	private javax.swing.JButton jButtonInitialiser;
	private javax.swing.JButton jButtonArbre;

}
