/*
 * Runs an A* search over a Graph from a start node to a goal node. The constructor stores its
 * inputs, installs manhattanHeuristic as the heuristic and seeds the open list and visited map
 * through initialize, so findPath can be called right away; on success findPath builds path
 * through reconstructPath. Waypoints keyed by getIdxForNode hold each node's g, h, f, parent and
 * open flag, and the same objects sit in both open and visited. The score f weighs g by alpha and
 * h by 1 - alpha.
 */
package ru.dalrenix.basis.base.pathfinder.astar;

import haxe.ds.IntMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.math.JavaVector2DExt;

public class Pathfinder extends HxObject
{
	public Pathfinder(Graph g, Node start, Node goal)
	{
		__hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_Pathfinder(this, g, start, goal);
	}
	
	
	/**
	 * heuristic must be set before initialize runs, because initialize calls it to score the start
	 * node.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_Pathfinder(Pathfinder __hx_this, Graph g, Node start, Node goal)
	{
		__hx_this.path = null;
		__hx_this.open = new Array<Waypoint>(new Waypoint[]{});
		__hx_this.visited = new IntMap<Waypoint>();
		// 1 - alpha is 0.5001, which is also the divisor in every f, so h carries slightly more
		// weight than g.
		__hx_this.alpha = 0.4999F;
		__hx_this.graph = g;
		__hx_this.start = start;
		__hx_this.goal = goal;
		// The Closure calls manhattanHeuristic by name through __hx_invokeField; assigning a
		// Closure on "euclideanHeuristic" to this field switches the estimate.
		__hx_this.heuristic = new Closure(__hx_this, "manhattanHeuristic");
		__hx_this.initialize(start);
	}
	
	
	public Graph graph;
	public Node start;
	public Node goal;
	/**
	 * Stays null until findPath succeeds; it then runs from start to goal.
	 */
	public Array<Node> path;
	/**
	 * Sorted by descending f before each pop, so the last element, the one popped, has the lowest
	 * f.
	 */
	public Array<Waypoint> open;
	/**
	 * Every node the search has touched, open or closed, keyed by getIdxForNode; nodes must map to
	 * distinct indices or their waypoints overwrite each other.
	 */
	public IntMap<Waypoint> visited;
	public float alpha;
	public Function heuristic;
	public void initialize(Node start)
	{
		// The nodes go in the object slots of the two-argument float invoke.
		float h = ((float) (this.heuristic.__hx_invoke2_f(0.0, start, 0.0, this.goal)) );
		// f = (alpha * g + (1 - alpha) * h) / max(alpha, 1 - alpha), with g = 0 at the start
		float f = (float) (((((1 - this.alpha) * h)) + ((this.alpha * 0))) / Math.max(((double) (this.alpha) ), ((double) (((1 - this.alpha))) )));
		// The start waypoint is open with g 0 and no parent; with h = 10, f = 0.5001 * 10 / 0.5001
		// = 10.
		Waypoint start_point = new Waypoint(start, true, null, ((float) (0) ), h, f);
		this.visited.set(this.graph.getIdxForNode(start), start_point);
		this.open.push(start_point);
	}
	
	
	public boolean findPath()
	{
		while (this.open.length > 0)
		{
			// With f values [3, 1, 2] the sort yields [3, 2, 1], and pop removes the waypoint with
			// f 1.
			this.open.sort(new Closure(this, "sorting"));
			Waypoint wpt = this.open.pop();
			wpt.open = false;
			// The goal test happens when a node is popped, not when it is first reached, so a
			// cheaper route found later can still replace its parent.
			if (this.graph.nodesEqual(this.goal, wpt.node))
			{
				this.reconstructPath();
				return true;
			}
			
			Array<Node> neighbors = this.graph.nodeNeighbors(wpt.node);
			{
				int index = 0;
				while (index < neighbors.length)
				{
					Node n = neighbors.__get(index);
					++ index;
					float cost = this.graph.simpleCost(wpt.node, n);
					// An infinite step cost marks the neighbor as impassable, so no waypoint is
					// created for it.
					if (cost == java.lang.Float.POSITIVE_INFINITY)
					{
						continue;
					}
					
					Waypoint wptN = this.visited.get(this.graph.getIdxForNode(n));
					if (wptN == null)
					{
						// A new waypoint starts with infinite g, so any finite newCost beats it
						// and it is scored and opened below.
						wptN = new Waypoint(n, false, null, (( ( java.lang.Float.POSITIVE_INFINITY) )), 0, 0);
						this.visited.set(this.graph.getIdxForNode(n), wptN);
					}
					
					float newCost = wpt.g + cost;
					// A closed waypoint that gains a lower cost is reopened and pushed again.
					// Example: g = 4 and h = 10 give f = (0.5001 * 10 + 0.4999 * 4) / 0.5001 ≈
					// 13.998.
					if (newCost < wptN.g)
					{
						if (!wptN.open)
						{
							wptN.open = true;
							this.open.push(wptN);
						}
						
						wptN.g = newCost;
						wptN.h = ((float) (this.heuristic.__hx_invoke2_f(0.0, wptN.node, 0.0, this.goal)) );
						wptN.f = (float) (((((1 - this.alpha) * wptN.h)) + ((this.alpha * wptN.g))) / Math.max(((double) (this.alpha) ), ((double) (((1 - this.alpha))) )));
						wptN.parent = wpt;
					}
					
				}
				
			}
			
		}
		
		// Reached once the open list is empty without popping the goal; path is left as it was.
		return false;
	}
	
	
	/**
	 * Walks parent links back from the goal's waypoint, then reverses. For the chain goal → B → A
	 * → start it pushes goal, B, A, then start, and reversing gives [start, A, B, goal].
	 */
	public void reconstructPath()
	{
		this.path = new Array<Node>();
		Waypoint wpt = this.visited.get(this.graph.getIdxForNode(this.goal));
		// Compares with the start object by reference, not nodesEqual; a chain ending in a null
		// parent also stops the walk, and start is pushed afterwards either way.
		while (( ! ((wpt == null)) && ! ((wpt.node == this.start)) ))
		{
			this.path.push(wpt.node);
			wpt = wpt.parent;
		}
		
		this.path.push(this.start);
		this.path.reverse();
	}
	
	
	/**
	 * Graph distance plus the goal's step cost minus 1; a goal with no cost entry costs 1, so the
	 * estimate equals the distance, and with distance 5 and cost 3 it is 7.
	 */
	public float manhattanHeuristic(Node pos, Node goal)
	{
		return ((((float) (this.graph.distance(pos, goal)) ) + this.graph.simpleCost(pos, goal))) - 1;
	}
	
	
	/**
	 * Straight-line length between the two nodes' nodeCenter points.
	 */
	public float euclideanHeuristic(Node pos, Node goal)
	{
		return JavaVector2DExt.sub(this.graph.nodeCenter(pos), this.graph.nodeCenter(goal)).getLength();
	}
	
	
	/**
	 * Ordered in reverse: a larger f sorts first, which leaves the lowest f at the end of the
	 * array where pop takes it.
	 */
	public int sorting(Waypoint a, Waypoint b)
	{
		if (a.f > b.f)
		{
			return -1;
		}
		else if (a.f < b.f)
		{
			return 1;
		}
		else
		{
			return 0;
		}
		
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "path":
			{
				this.path = ((Array) (value) );
				return value;
			}
			
			
			case "open":
			{
				this.open = ((Array) (value) );
				return value;
			}
			
			
			case "graph":
			{
				this.graph = ((Graph) (value) );
				return value;
			}
			
			
			case "alpha":
			{
				this.alpha = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "start":
			{
				this.start = ((Node) (value) );
				return value;
			}
			
			
			case "visited":
			{
				this.visited = ((IntMap) (value) );
				return value;
			}
			
			
			case "heuristic":
			{
				this.heuristic = ((Function) (value) );
				return value;
			}
			
			
			case "goal":
			{
				this.goal = ((Node) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Only alpha has an unboxed double setter; the value is narrowed to float.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "alpha":
			{
				this.alpha = ((float) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Fields are returned as they are, and methods as new Closures bound to this pathfinder.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "path":
			{
				return this.path;
			}
			
			
			case "open":
			{
				return this.open;
			}
			
			
			case "graph":
			{
				return this.graph;
			}
			
			
			case "alpha":
			{
				return this.alpha;
			}
			
			
			case "start":
			{
				return this.start;
			}
			
			
			case "visited":
			{
				return this.visited;
			}
			
			
			case "heuristic":
			{
				return this.heuristic;
			}
			
			
			case "euclideanHeuristic":
			{
				return ((Function) (new Closure(this, "euclideanHeuristic")) );
			}
			
			
			case "goal":
			{
				return this.goal;
			}
			
			
			case "initialize":
			{
				return ((Function) (new Closure(this, "initialize")) );
			}
			
			
			case "manhattanHeuristic":
			{
				return ((Function) (new Closure(this, "manhattanHeuristic")) );
			}
			
			
			case "sorting":
			{
				return ((Function) (new Closure(this, "sorting")) );
			}
			
			
			case "findPath":
			{
				return ((Function) (new Closure(this, "findPath")) );
			}
			
			
			case "reconstructPath":
			{
				return ((Function) (new Closure(this, "reconstructPath")) );
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "alpha":
			{
				return this.alpha;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * initialize and reconstructPath return nothing, so they are reported as null; findPath's
	 * boolean is returned boxed.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
	{
		switch (field)
		{
			case "initialize":
			{
				this.initialize(((Node) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "euclideanHeuristic":
			{
				return this.euclideanHeuristic(((Node) (dynargs.__get(0)) ), ((Node) (dynargs.__get(1)) ));
			}
			
			
			case "manhattanHeuristic":
			{
				return this.manhattanHeuristic(((Node) (dynargs.__get(0)) ), ((Node) (dynargs.__get(1)) ));
			}
			
			
			case "sorting":
			{
				return this.sorting(((Waypoint) (dynargs.__get(0)) ), ((Waypoint) (dynargs.__get(1)) ));
			}
			
			
			case "findPath":
			{
				return this.findPath();
			}
			
			
			case "reconstructPath":
			{
				this.reconstructPath();
				return null;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Lists all eight data fields before the superclass adds its own.
	 */
	@Override public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("path");
		baseArr.push("open");
		baseArr.push("visited");
		baseArr.push("alpha");
		baseArr.push("heuristic");
		baseArr.push("goal");
		baseArr.push("start");
		baseArr.push("graph");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Skips initialize, so open, visited and heuristic stay null and alpha stays 0 until they are
	 * set.
	 */
	public Pathfinder(EmptyObject empty)
	{
	}
	
	
}
