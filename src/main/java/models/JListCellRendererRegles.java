/*
 * Renders each rule list cell by reusing this one label, coloured from the look-and-feel list
 * colours by selection state; the text is the rule's name, a plain string with the same indent, or
 * a message naming the class of any other value.
 */
package models;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import structures.Regle;

public class JListCellRendererRegles extends JLabel implements ListCellRenderer {

	public JListCellRendererRegles() {
		// Without opacity the per-cell background colour would not be painted.
		setOpaque(true);
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		
		// couleurs de fond et de texte.
		setBackground(isSelected ?
			UIManager.getDefaults().getColor("List.selectionBackground") :
			UIManager.getDefaults().getColor("List.background"));
		setForeground(isSelected ? UIManager.getDefaults().getColor("List.selectionForeground") :
				UIManager.getDefaults().getColor("List.foreground"));
		
		String texte="";
		if (value instanceof Regle){
			Regle r = (Regle)(value);
			if (!r.getNom().isEmpty()){
				texte = "<HTML>&nbsp;&nbsp;&nbsp;&nbsp;"+r.getNom()+"</HTML>";
			} else {
				texte = "<HTML>&nbsp;&nbsp;&nbsp;&nbsp;<i>sans nom</i></HTML>";
			}
		} else if (value instanceof String){
			texte = "<HTML>&nbsp;&nbsp;&nbsp;&nbsp;"+value+"</HTML>";
		} else if (value != null){
			texte = "Objet n'est pas une Regle: "+value.getClass().getName();
		} else {
			texte = "Objet NULL.";
		}
		
		setText(texte);
		return this;
	}

}
