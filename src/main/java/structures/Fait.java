package structures;

/**
 * A fact: its contenu is what the rules match; the intitule only names it.
 */
public class Fait
  {
  /**
   * Empty by default, which toString treats as having no intitule.
   */
  protected String intitule = "";
  protected String contenu = "";

  /**
   * With this constructor the contenu stays empty.
   */
  public Fait( String intitule )
    {
    this.intitule = intitule;
    }

  public Fait( String intitule, String contenu )
    {
    this.intitule = intitule;
    this.contenu = contenu;
    }

  public String getIntitule()
    {
    return intitule;
    }

  public void setIntitule( String intitule )
    {
    this.intitule = intitule;
    }

  public String getContenu()
    {
    return contenu;
    }

  public void setContenu( String contenu )
    {
    this.contenu = contenu;
    }

  /**
   * One line of a fact file, as Tools.parseFaits reads it: the contenu, then " #" and the
   * intitule when there is one.
   */
  public String toString()
    {
    StringBuffer sb = new StringBuffer();
    sb.append( getContenu() );
    // Example: contenu "A" and intitule "Fait A" give "A #Fait A\n". With an empty intitule the
    // line is just "A\n".
    if( !getIntitule().isEmpty() )
      {
      sb.append( " #" );
      sb.append( getIntitule() );
      }
    sb.append( "\n" );

    return sb.toString();
    }
  }
