/*
 * Models a named rule as two ordered string lists: conditions under SI and conclusions under
 * ALORS. The lists are filled through add methods, reset through clear methods and returned live
 * by their getters. toString renders the rule as a REGLE…FIN text block, and Projet's full report
 * uses this output.
 */
package structures;

import java.util.Vector;

public class Regle
  {
  protected String nom = "";
  /**
   * Condition lines in insertion order; duplicates and empty strings are kept as given.
   */
  protected Vector<String> listeSi = new Vector<String>();
  protected Vector<String> listeAlors = new Vector<String>();

  /**
   * Constructeur:
   */
  public Regle( String nom )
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

  /**
   * Liste SI:
   */
  public Vector<String> getListeSi()
    {
    return listeSi;
    }

  public void clearSi()
    {
    listeSi.clear();
    }

  public void addSi( String s )
    {
    listeSi.add( s );
    }
  
  public Vector<String> getListeAlors()
    {
    return listeAlors;
    }

  public void clearAlors()
    {
    listeAlors.clear();
    }

  public void addAlors( String s )
    {
    listeAlors.add( s );
    }
  
  /**
   * Each list entry becomes a line indented by a tab and a space; a rule "R1" with condition "a"
   * and no conclusions gives "REGLE R1\nSI\n\t a\nALORS\nFIN\n".
   */
  public String toString()
    {
    StringBuffer sb = new StringBuffer();
    sb.append( "REGLE " + getNom() + "\n" );

    sb.append( "SI\n" );
    for( int i = 0; i < listeSi.size(); i++ )
      {
      sb.append( "\t " + listeSi.get( i ) + "\n" );
      }

    sb.append( "ALORS\n" );
    for( int i = 0; i < listeAlors.size(); i++ )
      {
      sb.append( "\t " + listeAlors.get( i ) + "\n" );
      }

    sb.append( "FIN\n" );

    return sb.toString();
    }
  }
