/*
 * List model backed by a replaceable Vector; views read its size and elements through the model,
 * and a null vector reads as an empty list.
 */
package models;

import java.util.Vector;

import javax.swing.AbstractListModel;

public class JListMonModele extends AbstractListModel {

	Vector vectorData = null;

	public void setVectorData(Vector vector) {
		// The vector must not be null, since its size bounds the change event.
		vectorData = vector;
		// rafraichit l'affichage de la liste
		this.fireContentsChanged(this, 0, vector.size() );  
	}

	// =========================================================== Methodes pour implementer AbstractListModel
	@Override
	public int getSize() {
		if (vectorData != null) {
			return vectorData.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getElementAt(int index) {
		if (vectorData != null && !vectorData.isEmpty() && index != -1) {
			return vectorData.get(index);
		} else {
			return null;
		}
	}

	public int getElementIndex(Object element) {
		for (int i = 0; i < vectorData.size(); i++) {
			Object object = vectorData.elementAt(i);
			// Matches by identity, so an equal but distinct object gives -1.
			if (object == element) {
				return i;
			}
		}
		return -1;
	}
}
