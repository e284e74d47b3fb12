/*
 * Represents a formula as a tree of nodes, each with an integer operator code, an optional integer
 * variable code and an ordered list of children. Trees are built from a prefix-encoded integer
 * vector, either from a parsed StringinFormel or from vectors that aussagenvector2 writes back out
 * in the same format; cloning and substitution both use that round trip. Each node knows its
 * parent (vater) and its index in that parent (childnr), so find_path turns a node into a
 * root-to-node index list and find_teilformel follows such a list back down. The other methods
 * compare trees, find differing or bound positions, and test code ranges.
 */
package challenge;

import java.util.Vector;

public class Aussage
{
	/**
	 * Parent node; null at the root of a tree built with a null vaters argument.
	 */
	Aussage vater;
	/**
	 * Operator code; it decides how many children and whether a variable entry the vector
	 * constructor reads.
	 */
	int hauptoperator;
	/**
	 * Variable code, 0 when the node carries none; its range is tested by parameter, variable and
	 * konstante.
	 */
	int variable;
	boolean korrekt;
	boolean geschlossen;
	/**
	 * Index in the parent's teilaussagen; -1 marks a root and ends find_path's climb.
	 */
	int childnr;
	String string = new String();
	Vector<Aussage> teilaussagen = new Vector<Aussage>();

	Aussage()
	{
		
	}
	
	Aussage(StringinFormel stringinformel)
	{
    	if(stringinformel.regulaere_aussage())
    	{
    		// Parses into a temporary root and copies its operator, variable and children into
    		// this; the children keep haus as their vater, whose vater is null, so upward walks
    		// still end.
    		Aussage haus = new Aussage(stringinformel.get_aussagenvector(), null , -1);
    		this.set_aussage(haus);
    		this.childnr = -1;

    		this.korrekt = true;
    		this.string = stringinformel.formel;
    		if (this.geschlossene_Formel())
    		{
    			this.geschlossen = true;
    		}
    		else 
    		{
    			this.geschlossen = false;
    		}
    		
    		// A formula is marked incorrect when it mixes variable codes 10000–13999 with any
    		// operator that enthaelt_praeds counts.
    		if (this.enthaelt_metazeichen() && this.enthaelt_praeds())
    		{
    			this.korrekt = false;
    		}
    	}
    	else
    	{
    		this.korrekt = false;
    		this.geschlossen = false;
    		this.string = stringinformel.formel;
    	}
	}
	
	// Builds the tree from the prefix-encoded vector; consumed entries are removed from vec.
	Aussage(Vector<Integer> vec, Aussage vaters, int cn)
	{
		if (vec.isEmpty())
		{
			this.vater = null;
			this.korrekt = false;
		}
		int anzahlteilterme = 0;
		this.korrekt = true;
		this.vater = vaters;
		this.childnr = cn;
		// Example: [2, -10001, 0, -10001] reads operator 2 with variable -10001 and one child, and
		// that child reads 0 with variable -10001 and no children, leaving vec empty.
		if (vec.elementAt(0) == 1)
		{
			this.hauptoperator = 1;
			this.variable = 0;
			vec.remove(0);
			anzahlteilterme = 1;
		}
		else if(vec.elementAt(0) == 2 || vec.elementAt(0) == 3)
		{
			this.hauptoperator = vec.elementAt(0);
			this.variable = vec.elementAt(1);
			vec.remove(0);
			vec.remove(0);
			anzahlteilterme = 1;
		}
		else if (vec.elementAt(0) == 4 || vec.elementAt(0) == 5 || vec.elementAt(0) == 6 || vec.elementAt(0) == 7 || vec.elementAt(0) == 21 || vec.elementAt(0) == 22 ||vec.elementAt(0) == 23 ||vec.elementAt(0) == 24 || vec.elementAt(0) == -21 || vec.elementAt(0) == -22 ||vec.elementAt(0) == -23 ||vec.elementAt(0) == -24)
		{
			this.hauptoperator = vec.elementAt(0);
			this.variable = 0;
			vec.remove(0);
			anzahlteilterme = 2;
		}
		else if (vec.elementAt(0) >= 100 && vec.elementAt(0) < 10000 )
		{
			this.hauptoperator = vec.elementAt(0);
			this.variable = 0;
			vec.remove(0);			
			// Codes 100..9999 hold the child count in their hundreds, e.g. 302 gives 3 children;
			// the negative branch below uses the absolute value, e.g. -205 gives 2.
			anzahlteilterme = this.hauptoperator / 100;
		}
		else if (vec.elementAt(0) <= -100 && vec.elementAt(0)  > -10000 )
		{
			this.hauptoperator = vec.elementAt(0);
			this.variable = 0;
			vec.remove(0);			
			anzahlteilterme = - (this.hauptoperator / 100);
		}
		else if  (vec.elementAt(0) == 0)
		{
			// Code 0 is a leaf whose variable is the next entry.
			this.hauptoperator = 0;
			this.variable = vec.elementAt(1);
			vec.remove(0);
			vec.remove(0);
		}
		// Children are parsed one after another from the same vector, so each call starts where
		// the previous subtree ended.
		for (int i=0;i< anzahlteilterme ;i++)
		{
			Aussage aus = new Aussage(vec, this, i);
			this.teilaussagen.add(aus);
		}
		
	}
	
	public boolean enthaelt_metazeichen()
	{
		return this.enthaelt_metazeichenrek(this);		
	}
	
	private boolean enthaelt_metazeichenrek(Aussage aus)
	{
		// Any node in the tree with a variable code of 10000–13999 counts.
		if(aus.variable >9999 && aus.variable <14000)
			return true;
		for (int i=0 ;i<aus.teilaussagen.size(); i++)
		{
			if(enthaelt_metazeichenrek(aus.teilaussagen.elementAt(i)) )
				return true;
		}
		return false;
	}
	public boolean enthaelt_praeds()
	{
		return this.enthaelt_praedsrek(this);
	}
	
	private boolean enthaelt_praedsrek(Aussage aus)
	{
		// Operators 2, 3, 21–24 and 100–9999 count; negative operator codes never do.
		if ( aus.hauptoperator == 2 ||aus.hauptoperator == 3 || (aus.hauptoperator > 20 && aus.hauptoperator<25 )|| (aus.hauptoperator > 99 && aus.hauptoperator < 10000))
		{
			return true;
		}
		for (int i=0 ;i<aus.teilaussagen.size(); i++)
		{
			if(enthaelt_praedsrek(aus.teilaussagen.elementAt(i)))
			{
				return true;
			}
		}
		return false;
	}
	public Vector<Integer> find_path()
	{
		Vector<Integer> path = new Vector<Integer>();
		path = this.find_path_rek(this, path);
		return path;
	}
	
	public Vector<Aussage> find_teilformeln(Vector<Vector<Integer>> pathvec)
	{
		Vector<Aussage> aussagen = new Vector<Aussage>();
		for (int i=0 ; i<pathvec.size(); i++)
		{
			aussagen.add(this.find_teilformel(pathvec.elementAt(i)));
		}
		return aussagen;
	}
	public Aussage find_teilformel(Vector<Integer> path)
	{
		return this.find_teilformel_rekursion( this, path, 0);
	}
	public void Konsolenausgabe()
	{
		this.ausgaberekursion(this);
	}
	public boolean geschlossene_Formel()
	{
		return this.geschlossene_Formel_rekursion(this);
	}
	public Vector<Integer> aussagenvector2()
	{
		Vector<Integer> aussagenvector = new Vector<Integer>();
		aussagenvector = this.aussagenvector_rek2(this, aussagenvector);
		return aussagenvector;
	}
	/**
	 * Pre-order: operator, then the variable only when nonzero, then the children; this is the
	 * layout the vector constructor reads.
	 */
	private Vector<Integer> aussagenvector_rek2(Aussage aus, Vector<Integer> ausvec)
	{
		ausvec.add(aus.hauptoperator);
		if( aus.variable != 0)
			ausvec.add(aus.variable);
		for (int i=0; i < aus.teilaussagen.size(); i++) 
		{
			aussagenvector_rek2(aus.teilaussagen.elementAt(i), ausvec);
		}
		return ausvec;
	}
	public Vector<Integer> aussagenvector()
	{
		Vector<Integer> aussagenvector = new Vector<Integer>();
		aussagenvector = this.aussagenvector_rek(this, aussagenvector);
		return aussagenvector;
	}
	/**
	 * Prepends childnr at each step up until a node with childnr -1, so the second child of the
	 * root's first child yields [0, 1].
	 */
	private Vector<Integer> find_path_rek(Aussage aussage, Vector<Integer> path)
	{
		if (aussage.childnr == -1)
			return path;
		else
		{
			path.add(0, aussage.childnr);
			return this.find_path_rek(aussage.vater, path);
		}		
	}
	/**
	 * An empty path returns the start node; an index not below the child count of the node reached
	 * returns null.
	 */
	private Aussage find_teilformel_rekursion(Aussage aussage, Vector<Integer> path, 
			int i) 
	{
		if (i >= path.size())
		{
			return aussage;
		}
		else if (aussage.teilaussagen.size() <= path.elementAt(i))
		{	
			return null;
		}
		else
			return this.find_teilformel_rekursion( aussage.teilaussagen.elementAt(path.elementAt(i)), path, i + 1);
	}
	/**
	 * Writes every node as an operator/variable pair, so unlike aussagenvector2 its output does
	 * not follow the vector constructor's layout.
	 */
	private Vector<Integer> aussagenvector_rek(Aussage aus, Vector<Integer> ausvec)
	{
		ausvec.add(aus.hauptoperator);
		ausvec.add(aus.variable);
		for (int i=0; i < aus.teilaussagen.size(); i++) 
		{
			aussagenvector_rek(aus.teilaussagen.elementAt(i), ausvec);
		}
		return ausvec;
	}
	/**
	 * Structural equality: same operator, variable and child count at every node, compared
	 * recursively in order.
	 */
	public boolean gleiche_Aussage(Aussage aus)
	{
		if (this.hauptoperator == aus.hauptoperator && this.variable == aus.variable && this.teilaussagen.size() == aus.teilaussagen.size())
		{
			for (int i=0;i<this.teilaussagen.size();i++)
			{
				if (!this.teilaussagen.elementAt(i).gleiche_Aussage(aus.teilaussagen.elementAt(i)))
					return false;
			}
			return true;
		}
		else
			return false;
	}
	/**
	 * Collects paths of operator-0 leaves carrying the root's variable; substitution_von_fuer
	 * calls it on a root with operator 2 or 3.
	 */
	public Vector<Vector<Integer>> position_quantifizierter_vars()
	{
		int var = this.variable;
		Vector<Vector<Integer>> wegevector = new Vector<Vector<Integer>>();
		return this.pos_quant_vars_rek(this, wegevector, var);
	}
	private Vector<Vector<Integer>> pos_quant_vars_rek(Aussage aussage,	Vector<Vector<Integer>> wegevector, int var)
	{
		// A nested operator 2 or 3 below the root with the same variable stops the search there,
		// so leaves under it are not collected.
		if (aussage.variable == var && (aussage.hauptoperator == 2 || aussage.hauptoperator == 3) && aussage.vater != null)
		{
			return wegevector;
		}
		else if (aussage.variable == var && aussage.hauptoperator == 0)
		{
			wegevector.add(aussage.find_path());
			return wegevector;
		}
		else if (parameter(aussage.variable) || konstante(aussage.variable))
		{
			return wegevector;
		}else
		{
			for (int i = 0; i < aussage.teilaussagen.size(); i++)
			{
				wegevector = aussage.pos_quant_vars_rek(aussage.teilaussagen.elementAt(i), wegevector, var);
			}
			return wegevector;		
		}
	}
	private boolean geschlossene_Formel_rekursion(Aussage aussage)
	{	
		// A node with a parameter-range variable counts as closed and its children are not
		// checked.
		if (parameter(aussage.variable))
		{
			return true;
		}
		else if(variable(aussage.variable) && aussage.hauptoperator == 0 && !this.quantor_in_vater(aussage.variable, aussage)) 
		{
			return false;
		}
		else
		{
			for (int i = 0 ; i<aussage.teilaussagen.size(); i++ )
			{
				if(!this.geschlossene_Formel_rekursion(aussage.teilaussagen.elementAt(i)))
					return false;
			}
			return true;
		}
	}
	/**
	 * Checks the start node itself, then walks up vater links until one is null.
	 */
	private boolean quantor_in_vater(int var, Aussage aus) 
	{
		if ((aus.hauptoperator == 2 || aus.hauptoperator == 3) && aus.variable == var)
			return true;
		else
		{
			if(aus.vater == null)
				return false;
			else
				return this.quantor_in_vater(var ,aus.vater);
		}
	}
	public boolean term()
	{
		// Term codes are 0, -24..-21 and -9999..-100.
		if ( (hauptoperator < -99 && hauptoperator > -10000) || (hauptoperator < -20 && hauptoperator > -25) || hauptoperator == 0){
			return true;}
		else
			return false;
	} 
	
	boolean parameter(int i)
	{
		// Parameter codes run from -21999 to -16000.
		if( i < -15999  && i > -22000 )
			return true;
		else
			return false;
	}
	
	boolean variable(int i)
	{
		// Variable codes run from -15999 to -10000, next to the parameter range without overlap.
		if( i < -9999  && i > -16000 )
			return true;
		else
			return false;
	}
	
	private boolean konstante(int i)
	{
		// Constant codes run from -32999 to -22000.
		if( i < -21999  && i > -33000 )
			return true;
		else
			return false;
	}
	private void ausgaberekursion(Aussage a)
	{
		System.out.print(a.hauptoperator + " ");
		System.out.println(a.variable);
		for (int i = 0; i < a.teilaussagen.size(); i++)
		{	
			this.ausgaberekursion(a.teilaussagen.elementAt(i));
		}
	}
	/**
	 * Maps collected codes to names, e.g. 10000 → "A", 10003 → "A3", 11012 → "B12", 13000 → "D";
	 * order is first appearance in pre-order and each code appears once.
	 */
	public Vector<String> aussagenVarToStringVec()
	{
		Vector<String> result = new Vector<String>();
		Vector <Integer> hv = new Vector<Integer>();
		Vector <Integer> intvec= aussageVarToStringVecRekursion(hv,this);
		for (int i=0;i<intvec.size();i++)
		{
			Integer hilfsinteger = intvec.elementAt(i)-10000;
			if (intvec.elementAt(i)<11000 && hilfsinteger !=0)
				result.add("A" + hilfsinteger.toString());
			if (intvec.elementAt(i)==10000)
				result.add("A");		
			
			hilfsinteger = intvec.elementAt(i)-11000;
			if (intvec.elementAt(i)<12000 && intvec.elementAt(i)>=11000 && hilfsinteger !=0)
				result.add("B" + hilfsinteger.toString());
			if (intvec.elementAt(i)==11000)
				result.add("B");	
			
			hilfsinteger = intvec.elementAt(i)-12000;
			if (intvec.elementAt(i)<13000 && intvec.elementAt(i)>=12000 && hilfsinteger !=0)
				result.add("C" + hilfsinteger.toString());
			if (intvec.elementAt(i)==12000)
				result.add("C");	
			
			hilfsinteger = intvec.elementAt(i)-13000;
			if (intvec.elementAt(i)<14000 && intvec.elementAt(i)>=13000 && hilfsinteger !=0)
				result.add("D" + hilfsinteger.toString());
			if (intvec.elementAt(i)==13000)
				result.add("D");
		}
		return result;
	}
	
	private Vector<Integer> aussageVarToStringVecRekursion(Vector<Integer> hilfsVektor, Aussage aus)
	{
		if (aus.variable < 14000 && aus.variable  > 9999 && !hilfsVektor.contains(aus.variable))
		{
			hilfsVektor.add(aus.variable);
		}
		for (int i = 0 ; i<aus.teilaussagen.size(); i++ )
		{
			aus.aussageVarToStringVecRekursion(hilfsVektor, aus.teilaussagen.elementAt(i));
		}
		return hilfsVektor;
	}
	
	public Aussage klonen() 
	{
		// Copies by serializing with aussagenvector2 and parsing again, so the copy has its own
		// nodes and a null vater.
		Aussage aus = new Aussage( this.aussagenvector2(), null, -1);
		return aus;
	}
	public Aussage substitution_von_fuer(Aussage term)
	{
		Aussage sub = this.klonen();
		// Only a root with operator 2 or 3 is substituted; any other root returns an unchanged
		// copy.
		if (sub.hauptoperator != 2 && sub.hauptoperator != 3) 
			return sub;
		Vector<Vector <Integer>> posquant = sub.position_quantifizierter_vars();
		for (int i = 0; i< posquant.size(); i++)
		{
			// set_aussage makes each replaced leaf share term's children list.
			sub.find_teilformel(posquant.elementAt(i)).set_aussage(term);
		}
		// Re-serializing and dropping the root's operator and variable rebuilds just the body as
		// fresh nodes, e.g. [2, -10001, 0, -10001] with term [0, -16001] becomes [0, -16001].
		Vector<Integer> vec = sub.aussagenvector2();
		vec.remove(0);
		vec.remove(0);
		Aussage sub2 = new Aussage(vec, null, -1);
		return sub2;
	}
	
	public Aussage ersetze_terme(Aussage term, Vector<Vector <Integer>> pathvec)
	{
		// Each path must reach an existing node; the result is not re-parsed, so replaced nodes
		// share term's children list with term.
		Aussage naus = this.klonen();
		for (int i = 0; i< pathvec.size(); i++)
		{
			naus.find_teilformel(pathvec.elementAt(i)).set_aussage(term);
		}
		return naus;
	}
	
	/**
	 * Takes over the term's child vector itself, so several replaced positions share the same
	 * subtrees; the node keeps its own childnr, and vater and the children's vater links are not
	 * updated.
	 */
	private void set_aussage(Aussage term)
	{
		this.hauptoperator = term.hauptoperator;
		this.teilaussagen = term.teilaussagen;
		this.variable = term.variable;
	}
	
	public boolean substitutionsergebnis_von(Aussage aussage)
	{
		
		return false;
	}
	/**
	 * Pre-order search, root included, for a subtree that gleiche_Aussage finds equal to
	 * termkandidat.
	 */
	public boolean enthaelt_teilformel(Aussage termkandidat)
	{
		return this.enthaelt_teilformel_rek(this,termkandidat);
	}
	public Vector<Vector<Integer>> finde_unterschiede(Aussage aus2)
	{
		Vector<Vector<Integer>> posunterschiede = new Vector<Vector<Integer>>();
		posunterschiede = finde_unterschiede_rek(this, aus2, posunterschiede);
		return posunterschiede;
	}
	/**
	 * Walks both trees in parallel by aus1's child count, so aus2 needs at least as many children
	 * at each visited node; a term node of aus1 that differs in operator or variable records its
	 * path and is not descended.
	 */
	private Vector<Vector<Integer>> finde_unterschiede_rek(Aussage aus1, Aussage aus2,	Vector<Vector<Integer>> posunterschiede)
	{
		Vector<Integer> posunterschied = new Vector <Integer>();
		if(aus1.term() && (aus1.hauptoperator != aus2.hauptoperator || aus1.variable != aus2.variable))
		{
			posunterschied = aus1.find_path();
			posunterschiede.add(posunterschied);
			return posunterschiede;
		}
		else
		{
			for (int i=0;i<aus1.teilaussagen.size();i++)
			{
				posunterschiede = finde_unterschiede_rek(aus1.teilaussagen.elementAt(i), aus2.teilaussagen.elementAt(i),posunterschiede);
			}
			return posunterschiede;
		}
	}
	public boolean aussage_gleich_bis_auf_terme(Aussage aussage)
	{
		if( aussage_gleich_bis_auf_terme_rek(this, aussage))
			return true;
		else
			return false;
	}
	
	private boolean aussage_gleich_bis_auf_terme_rek(Aussage aus1,Aussage aus2) 
	{
		// Two term nodes match whatever they contain; otherwise operator and variable must agree
		// and children are compared pairwise by aus1's count.
		if (aus1.term() && aus2.term())
		{
			return true;
		}
		else if(aus1.hauptoperator == aus2.hauptoperator && aus1.variable == aus2.variable)
		{			
			for (int i=0;i<aus1.teilaussagen.size();i++)
			{				
				if( !aussage_gleich_bis_auf_terme_rek(aus1.teilaussagen.elementAt(i), aus2.teilaussagen.elementAt(i)))
					return false;
			}
			return true;
		}else
		{
			return false;
		}
	}
	private boolean enthaelt_teilformel_rek(Aussage aussage, Aussage termkandidat)
	{
		if (aussage.gleiche_Aussage(termkandidat))
		{
			return true;
		}
		else
		{
			for (int i=0;i<aussage.teilaussagen.size();i++)
			{
				if (aussage.teilaussagen.elementAt(i).enthaelt_teilformel_rek(aussage.teilaussagen.elementAt(i), termkandidat))
				{
					return true;
				}
			}
			return false;
		}
	}
}
