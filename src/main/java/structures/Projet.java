/*
 * Holds one project: its name, description, facts, rules, the rules appended as triggered and
 * free-text agenda entries. Every getter returns the stored Vector itself, so callers can change
 * project state through it as well as through the add and clear methods. The add methods append
 * without checking for duplicates or null. toString gives a two-line header, while toStringAll
 * dumps the rules, agenda, triggered rules and facts in that order.
 */
package structures;

import java.util.Vector;

public class Projet
  {
  protected String nom = "";
  protected String description = "";
  protected Vector<Fait> faits = new Vector<Fait>();
  /**
   * Keeps rules in the order addDeclenchementRegle was called; the same rule may appear several
   * times until clearDeclenchementRegles empties the list.
   */
  protected Vector<Regle> declanchementRegles = new Vector<Regle>();
  /**
   * Entries may contain "&nbsp;", which toStringAll turns into plain spaces when printing.
   */
  protected Vector<String> agenda = new Vector<String>();

  public Vector<Fait> getFaits()
    {
    return faits;
    }

  public Vector<Regle> getRegles()
    {
    return regles;
    }

  /**
   * Although declared after its getter, this initializer still runs before the constructor body,
   * so regles is never null.
   */
  protected Vector<Regle> regles = new Vector<Regle>();

  public Projet( String nom )
    {
    this.nom = nom;
    }

  public String getNom()
    {
    return nom;
    }

  public void setNom( String nom )
    {
    this.nom = nom;
    }

  public void addFait( Fait fait )
    {
    faits.add( fait );
    }

  public void addRegle( Regle regle )
    {
    regles.add( regle );
    }

  public String getDescription()
    {
    return description;
    }

  public void setDescription( String description )
    {
    this.description = description;
    }

  public Vector<Regle> getDeclenchementRegles()
    {
    return declanchementRegles;
    }

  public void addDeclenchementRegle( Regle regle )
    {
    declanchementRegles.add( regle );
    }

  public void clearDeclenchementRegles()
    {
    declanchementRegles.clear();
    }

  public Vector<String> getAgenda()
    {
    return agenda;
    }

  public void addAgendaEvenement( String s )
    {
    agenda.add( s );
    }

  public void clearAgenda()
    {
    agenda.clear();
    }

  /**
   * Prints only the name and description, with no trailing newline; a project named "X" with an
   * empty description yields "INTITULE X\nDESCRIPTION ".
   */
  public String toString()
    {
    StringBuffer sb = new StringBuffer();

    sb.append( "INTITULE " );
    sb.append( getNom() );
    sb.append( "\n" );
    sb.append( "DESCRIPTION " );
    sb.append( getDescription() );

    return sb.toString();
    }

  /**
   * Numbering starts at 1, so the third rule prints as "Régle n°3". Empty lists still print their
   * section headings.
   */
  public String toStringAll()
    {
    StringBuffer sb = new StringBuffer();
    sb.append( "- Liste des règles: -----------------------------------------\n" );
    for( int i = 0; i < regles.size(); i++ )
      {
      Regle regle = regles.get( i );
      sb.append( "     - Régle n°" );
      sb.append( i + 1 );
      sb.append( "-------\n" );
      sb.append( regle.toString() );
      sb.append( "\n" );
      }
    sb.append( "\n\n\n" );
    sb.append( "- Agenda ----------------------------------------------------\n" );
    for( int i = 0; i < agenda.size(); i++ )
      {
      String d = agenda.get( i );
      // replaceAll treats its first argument as a regular expression, but "&nbsp;" has no special
      // characters, so it matches literally.
      d = d.replaceAll( "&nbsp;", " " );
      sb.append( d );
      sb.append( "\n" );
      }
    sb.append( "\n\n\n" );
    sb.append( "- Déclenchement des règles ----------------------------------\n" );

    // Only each rule's name is printed here, followed by a blank line.
    for( int i = 0; i < declanchementRegles.size(); i++ )
      {
      String d = declanchementRegles.get( i ).getNom();
      sb.append( "     - " );
      sb.append( d );
      sb.append( "\n" );
      sb.append( "\n" );
      }

    sb.append( "\n\n\n" );
    //     Résumé des faits
    sb.append( "- Liste des faits: ------------------------------------------\n" );
    // No newline is added between facts, so their separation depends on what each fact's toString
    // returns.
    for( int i = 0; i < faits.size(); i++ )
      {
      Fait fait = faits.get( i );
      sb.append( " Fait n°" );
      sb.append( i + 1 );
      sb.append( ": " );
      sb.append( fait.toString() );
      }
    sb.append( "\n\n" );

    return sb.toString();
    }
  }
