/*
 * Checks the forward-chaining engine on small projects built in code: rules come from
 * comma-separated condition strings, the engine is run with go, and its own processed project is
 * then inspected. The tests cover the order in which rules fire across passes, NON conditions,
 * rules without conditions, the agenda, that the input project is left as it was, and that reset
 * removes only the facts the rules added.
 */
package moteur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import structures.Fait;
import structures.Projet;
import structures.Regle;

class InferenceTest {

	private static Regle regle(String nom, String si, String alors) {
		Regle regle = new Regle(nom);
		// Splitting "" on commas yields one empty piece, which the isEmpty check skips so the rule
		// gets no condition at all.
		for (String s : si.split(",")) {
			if (!s.isEmpty()) regle.addSi(s);
		}
		regle.addAlors(alors);
		return regle;
	}

	private static List<String> noms(Vector<Regle> regles) {
		return regles.stream().map(Regle::getNom).toList();
	}

	private static List<String> contenus(Projet projet) {
		return projet.getFaits().stream().map(Fait::getContenu).toList();
	}

	@Test
	void goEnchaineLesReglesSurPlusieursPassagesSansToucherAuProjet() {
		Projet projet = new Projet("P");
		projet.addRegle(regle("R2", "b", "C"));
		// R1 is added after R2 and its condition carries a comment and a different case from fact
		// "a", yet it is expected to fire first, adding B, which then lets R2 add C.
		projet.addRegle(regle("R1", "A #commentaire", "B"));
		projet.addFait(new Fait("Fait A", "a"));

		Inference moteur = new Inference();
		moteur.go(projet);

		Projet traite = moteur.getProjetTraiteParLeMoteur();
		assertEquals(List.of("R1", "R2"), noms(traite.getDeclenchementRegles()));
		assertEquals(List.of("a", "B", "C"), contenus(traite));
		assertEquals(Inference.FAIT_AJOUTE_PAR_TRAITEMENT + " R1", traite.getFaits().get(1).getIntitule());
		assertTrue(traite.getAgenda().get(0).contains("Itération n°1"));
		// Two firings followed by a third pass are expected to leave the iteration 3 header on the
		// agenda.
		assertTrue(traite.getAgenda().contains("========== Itération n°3 ==========="));

		assertEquals(List.of("a"), contenus(projet));
		assertEquals("A #commentaire", projet.getRegles().get(1).getListeSi().get(0));
		assertTrue(projet.getDeclenchementRegles().isEmpty());
	}

	@Test
	void nonEstVraiTantQueLeFaitManqueEtUneRegleSansSiNeSeDeclenchePas() {
		Projet projet = new Projet("P");
		projet.addRegle(regle("sansSi", "", "X"));
		// Z is never a fact, so NON Z holds and this rule fires; "present" fails because A exists,
		// and "sansSi" never fires.
		projet.addRegle(regle("absent", "A,NON Z", "Y"));
		projet.addRegle(regle("present", "NON A", "W"));
		projet.addFait(new Fait("", "A"));

		Inference moteur = new Inference();
		moteur.go(projet);

		Projet traite = moteur.getProjetTraiteParLeMoteur();
		assertEquals(List.of("absent"), noms(traite.getDeclenchementRegles()));
		assertEquals(List.of("A", "Y"), contenus(traite));

		// Une regle en attente sur l'agenda en sort quand une autre ajoute le fait qu'elle nie.
		projet = new Projet("P");
		projet.addRegle(regle("R1", "A", "B"));
		projet.addRegle(regle("R2", "NON B", "C"));
		projet.addFait(new Fait("", "A"));
		moteur = new Inference();
		moteur.go(projet);

		traite = moteur.getProjetTraiteParLeMoteur();
		assertEquals(List.of("R1"), noms(traite.getDeclenchementRegles()));
		assertEquals(List.of("A", "B"), contenus(traite));
	}

	@Test
	void uneSeuleRegleParPassageEtLesNouvellesPassentDevantLAgenda() {
		Projet projet = new Projet("P");
		projet.addRegle(regle("R1", "A", "X"));
		projet.addRegle(regle("R2", "A", "Y"));
		projet.addRegle(regle("R3", "X", "Z"));
		projet.addFait(new Fait("", "A"));

		Inference moteur = new Inference();
		moteur.go(projet);

		Projet traite = moteur.getProjetTraiteParLeMoteur();
		// R1 and R2 are both ready on A; R1 fires, its fact X readies R3, and R3 fires before R2,
		// which is still waiting on the agenda.
		assertEquals(List.of("R1", "R3", "R2"), noms(traite.getDeclenchementRegles()));
		assertEquals(List.of("A", "X", "Z", "Y"), contenus(traite));
	}

	@Test
	void resetNeRetireQueLesFaitsAjoutesParLesRegles() {
		Projet projet = new Projet("P");
		projet.addRegle(regle("R1", "A", "B"));
		projet.addFait(new Fait("", "A"));

		Inference moteur = new Inference();
		moteur.go(projet);
		Projet traite = moteur.getProjetTraiteParLeMoteur();
		assertEquals(List.of("A", "B"), contenus(traite));

		moteur.reset(traite);
		assertEquals(List.of("A"), contenus(traite));
	}
}
