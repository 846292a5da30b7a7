package moteur;

import java.util.Iterator;
import java.util.Vector;

import structures.Fait;
import structures.Projet;
import structures.Regle;

/**
 * C'est le MOTEUR. Il travaille sur une copie du projet pour ne pas modifier le projet original.
 */
public class Inference {

	protected static final boolean debug = false;

	/**
	 * Engine state: the project worked on is static and shared by every Inference instance.
	 */
	// instance de projet vide par defaut
	protected static Projet projetTraiteParLeMoteur = new Projet("");

	/**
	 * Intitule prefix marking facts produced by a rule; reset removes facts by this prefix, so a
	 * user fact whose intitule starts with it is removed too.
	 */
	public static final String FAIT_AJOUTE_PAR_TRAITEMENT = "AJOUTEE PAR LA REGLE";

	/**
	 * Liste des règles deja declanchees
	 */
	protected Vector<Regle> listeReglesDeclanches = new Vector<Regle>();

	/**
	 * Supprime les faits crees par les regles
	 */
	public void reset(Projet projet) {
		// Fired rules are forgotten so a new run can fire them again.
		listeReglesDeclanches.clear();

		// supprime les faits generes par les regles
		Vector<Fait> faitSupprimer = new Vector<Fait>();
		Iterator<Fait> it = projet.getFaits().iterator();
		while (it.hasNext()) {
			Fait fait = it.next();
			if (fait.getIntitule().startsWith(FAIT_AJOUTE_PAR_TRAITEMENT)) {
				faitSupprimer.add(fait);
			}
		}
		// Removal is collected first and done after the loop, since removing during iteration of
		// the same Vector would break the iterator.
		projet.getFaits().removeAll(faitSupprimer);
	}

	/**
	 * Forward chaining: each pass scans the rules not yet fired, puts those whose SI conditions
	 * all hold on the agenda, then fires only the first agenda rule and adds its ALORS facts.
	 * Passes go on while a rule fires; each rule fires at most once, so the number of passes is
	 * bounded by the rule count plus one.
	 */
	public void go(Projet projetOriginal) {
		int passage = 0;

		/**
		 * fait une copie du projet original et le nettoie des commentaires
		 */
		projetTraiteParLeMoteur = Tools.cloneProjetSansCommentaires(projetOriginal);
		// The clone starts with no recorded firings, so the trace reflects this run only.
		projetTraiteParLeMoteur.clearDeclenchementRegles();

		/**
		 * Quand x faits de la base correspondent au SI d'une regle
		 */
		Vector<Regle> regleTrouvee = new Vector<Regle>();

		/**
		 * true quand la base a ete modifiee (ajout d'un nouveau fait)
		 */
		boolean baseFaitsModifiees = true;

		while (baseFaitsModifiees) {
			printDebug("\t [" + passage + "]");
			passage++;

			// si ce n'est pas la premiere iteration
			if (passage != 1) {
				projetTraiteParLeMoteur.addAgendaEvenement("");
				projetTraiteParLeMoteur.addAgendaEvenement("");
				projetTraiteParLeMoteur.addAgendaEvenement("");
			}
			projetTraiteParLeMoteur.addAgendaEvenement("========== Itération n°" + passage + " ===========");

			baseFaitsModifiees = false;

			// ================ PARCOURT LES REGLES

			// là c'est pas clair, je parcours un fois de plus les regles
			// pour voir si je peux en declencher une...
			int indexRegleTrouve = 0;
			for (int indexRegle = 0; indexRegle < projetTraiteParLeMoteur.getRegles().size(); indexRegle++) {
				Regle regleEnCours = projetTraiteParLeMoteur.getRegles().get(indexRegle);
				if (!listeReglesDeclanches.contains(regleEnCours)) {
					printDebug("\t regleEnCours: " + regleEnCours.getNom());

					int indexSiFait = 0;
					boolean faitTrouve = true;
					// A rule with no SI condition never qualifies.
					if (regleEnCours.getListeSi().size() == 0) {
						faitTrouve=false;
					}
					// =============- PARCOURT LE SI DE CHAQUE REGLES
					while (indexSiFait < regleEnCours.getListeSi().size() && faitTrouve) {
						printDebug("\t\t si: " + regleEnCours.getListeSi().get(indexSiFait));
						// A condition that is neither matched nor negated leaves this false, which
						// ends the loop: conditions are ANDed.
						faitTrouve = false;

						String faitEnCours = regleEnCours.getListeSi().get(indexSiFait);
						boolean faitExiste = isFaitExisteDansBaseFaits(projetTraiteParLeMoteur, faitEnCours);

						// ==== LA REGLE EST VALIDE ?
						if (faitExiste) {
							// si ca commence par NON, on invalide la regle et on quitte la boucle
							if (faitEnCours.startsWith("NON ")) {
								faitTrouve = false;
							} else {
								faitTrouve = true;
							}
						} else {
							// "NON x" holds when x is absent from the fact base.
							if (faitEnCours.startsWith("NON ")) {
								faitTrouve = true;
							}
						}

						// recherche d'autres fait
						indexSiFait++;
					}

					// on ajoute la regle a l'agenda
					if (faitTrouve && !regleTrouvee.contains(regleEnCours)) {
						// Insertion index counts from zero each pass, so rules found this pass go
						// before rules still waiting from earlier passes.
						regleTrouvee.add(indexRegleTrouve, regleEnCours);
						indexRegleTrouve++;
						projetTraiteParLeMoteur.addAgendaEvenement("&nbsp;&nbsp;<B>" + regleEnCours.getNom()
								+ " ajoutée à l'agenda</i></B>");
					} else {
						// A rule waiting on the agenda whose conditions no longer hold (a fact it
						// negates was added since) leaves the agenda.
						if (!faitTrouve) regleTrouvee.remove(regleEnCours);
						projetTraiteParLeMoteur.addAgendaEvenement("&nbsp;&nbsp;" + regleEnCours.getNom());
					}

				} // if si la regle est déjà utilisée...
			}

			// si on avait trouve une regle
			if (!regleTrouvee.isEmpty()) {
				baseFaitsModifiees = true;

				// Only one rule fires per pass; the others stay on the agenda for the next pass.
				Regle regleDeclenchee = regleTrouvee.firstElement();
				// on retire la regle déclenchée de l'agenda
				regleTrouvee.remove(regleDeclenchee);
				// et on l'ajoute a la liste des regles deja utilisees
				listeReglesDeclanches.add(regleDeclenchee);
				printDebug("\t\t\t Règle déclanché: " + regleDeclenchee.getNom());
				projetTraiteParLeMoteur.addDeclenchementRegle(regleDeclenchee);
				projetTraiteParLeMoteur.addAgendaEvenement("");
				projetTraiteParLeMoteur.addAgendaEvenement("&nbsp;&nbsp;&nbsp;&nbsp; <b><u>"
						+ regleDeclenchee.getNom() + "</b></u> <i>déclenchée et retirée de l'agenda</i>");

				// affiche la liste de l'agenda
				StringBuffer listeAgenda = new StringBuffer();
				for (int i = 0; i < regleTrouvee.size(); i++) {
					Regle r = regleTrouvee.get(i);
					listeAgenda.append("<b>" + r.getNom() + "</b>");
					if (i < regleTrouvee.size() - 1)
						listeAgenda.append(", ");
				}
				if (listeAgenda.length() != 0){
					projetTraiteParLeMoteur.addAgendaEvenement("&nbsp;&nbsp;&nbsp;&nbsp; Agenda: "
							+ listeAgenda.toString() + "");
				} else {
					projetTraiteParLeMoteur.addAgendaEvenement("&nbsp;&nbsp;&nbsp;&nbsp; Agenda: <i>vide</i>");
				}
				
				
				// pour tous les ALORS, on ajoute le fait
				for (int i = 0; i < regleDeclenchee.getListeAlors().size(); i++) {
					// Every generated fact gets the marker prefix plus the rule name as intitule,
					// which is what reset relies on.
					Fait f = new Fait(FAIT_AJOUTE_PAR_TRAITEMENT + " " + regleDeclenchee.getNom());
					f.setContenu(regleDeclenchee.getListeAlors().get(i));
					projetTraiteParLeMoteur.getFaits().add(f);
				}

			}

		}// while passage

	}

	private boolean isFaitExisteDansBaseFaits(Projet projet, String faitEnCours) {
		faitEnCours = faitEnCours.trim();

		// The NON prefix is stripped so the positive fact is looked up; negation is applied by the
		// caller.
		if (faitEnCours.startsWith("NON "))
			faitEnCours = faitEnCours.substring(("NON ").length(), faitEnCours.length());

		Vector<Fait> listeFaits = projet.getFaits();
		int nbreFaits = listeFaits.size();
		for (int i = 0; i < nbreFaits; i++) {
			// Comparison ignores case and surrounding blanks of both sides.
			if (listeFaits.get(i).getContenu().trim().equalsIgnoreCase(faitEnCours)) {
				return true;
			}
		}
		return false;
	}

	protected void printDebug(String s) {
	}

	/**
	 * Retourne le projet traite par le moteur
	 * 
	 * @return
	 */
	public Projet getProjetTraiteParLeMoteur() {
		return projetTraiteParLeMoteur;
	}
}
