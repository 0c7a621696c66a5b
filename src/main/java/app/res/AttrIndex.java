/*
 * Holds a fixed table of int arrays of ids together with a long list of int constants whose values
 * run from 0 to 73 and serve as zero-based positions into those arrays, read as
 * attrSetX[attrIndexY]. The class has no methods, so it never pairs a constant with an array
 * itself; which constant goes with which array is decided wholly by the code that reads them. A
 * constant is usable only with an array longer than its value. Every field is public static final
 * and set once when the class loads. The constants are compile-time constants, while the arrays
 * are objects built at class initialisation.
 */
package app.res;

/** Attribute id arrays and the index constants into them. */
@SuppressWarnings("unused")
public abstract class AttrIndex
{
	/**
	 * Compile-time constant, so code compiled against this class keeps its own copy of 6 instead
	 * of a reference to this field; changing a value here reaches a caller only when that caller
	 * is recompiled too. The letter-only group runs from A = 6 to U = 26, one step per letter,
	 * with Y = 0 and Z = 1 below it and no upper-case letter-only constant holding 2 to 5.
	 */
	public static final int attrIndexA = 6;
	/**
	 * Suffix-1 constants form short runs that each start at 0: A1 to C1 are 0 to 2, S1 and T1 are
	 * 0 and 1, and V1 to Z1 are 0 to 4. Equal values, such as A1 and S1, say nothing about whether
	 * the two constants address the same array.
	 */
	public static final int attrIndexA1 = 0;
	/**
	 * A3 = 8 has the same value as M3, X3 and LowerC3, so a range check for any of them has to use
	 * the length of whichever array it is paired with, not the value of another constant.
	 */
	public static final int attrIndexA3 = 8;
	/**
	 * Upper-case suffix-5 constants come in three runs: A5 to G5 give 3 to 9, J5 to N5 give 2 to
	 * 6, and R5 to Z5 give 0 to 8. An array read at G5 needs at least 10 entries, because index 9
	 * is the tenth slot.
	 */
	public static final int attrIndexA5 = 3;
	/**
	 * The upper-case suffix-7 run climbs from A7 = 51 to U7 = 73, the largest value of any
	 * constant in the class. Position 73 exists only in an array of 74 or more entries; attrSetA6,
	 * with exactly 74 ids, is the shortest array here that long.
	 */
	public static final int attrIndexA7 = 51;
	public static final int attrIndexB = 7;
	public static final int attrIndexB1 = 1;
	public static final int attrIndexB3 = 9;
	public static final int attrIndexB5 = 4;
	/**
	 * B6 through Z6 count 0 to 24 with no gaps or repeats, one step per letter, so an array read
	 * with all 25 of them needs at least 25 entries.
	 */
	public static final int attrIndexB6 = 0;
	public static final int attrIndexB7 = 52;
	public static final int attrIndexC = 8;
	public static final int attrIndexC1 = 2;
	public static final int attrIndexC3 = 10;
	public static final int attrIndexC5 = 5;
	public static final int attrIndexC6 = 1;
	public static final int attrIndexC7 = 53;
	public static final int attrIndexD = 9;
	/**
	 * D0 and G0 are both 0. The upper-case suffix-0 values then go H0 = 1 and jump to I0 = 3,
	 * climbing one per letter to Z0 = 20; no upper-case suffix-0 constant holds 2, while LowerA0
	 * and LowerE0 do.
	 */
	public static final int attrIndexD0 = 0;
	public static final int attrIndexD5 = 6;
	public static final int attrIndexD6 = 2;
	public static final int attrIndexD7 = 54;
	public static final int attrIndexE = 10;
	/**
	 * E3 to N3 count 0 to 9, one per letter; Q3 then starts again at 0 and runs to U3 = 4, skips
	 * 5, and goes on from V3 = 6 to Z3 = 10.
	 */
	public static final int attrIndexE3 = 0;
	public static final int attrIndexE5 = 7;
	public static final int attrIndexE6 = 3;
	public static final int attrIndexE7 = 55;
	public static final int attrIndexF = 11;
	public static final int attrIndexF3 = 1;
	public static final int attrIndexF5 = 8;
	public static final int attrIndexF6 = 4;
	public static final int attrIndexF7 = 56;
	public static final int attrIndexG = 12;
	public static final int attrIndexG0 = 0;
	public static final int attrIndexG3 = 2;
	public static final int attrIndexG5 = 9;
	public static final int attrIndexG6 = 5;
	public static final int attrIndexG7 = 57;
	public static final int attrIndexH = 13;
	public static final int attrIndexH0 = 1;
	public static final int attrIndexH3 = 3;
	public static final int attrIndexH6 = 6;
	public static final int attrIndexH7 = 58;
	public static final int attrIndexI = 14;
	public static final int attrIndexI0 = 3;
	public static final int attrIndexI3 = 4;
	/**
	 * Suffix-4 values start again at 0 in several places: I4 to M4 give 0 to 4, O4 to Z4 give 0 to
	 * 11, and lower-case runs start at 0 again at LowerD4, LowerG4, LowerK4, LowerO4 and LowerT4.
	 */
	public static final int attrIndexI4 = 0;
	public static final int attrIndexI6 = 7;
	public static final int attrIndexI7 = 59;
	public static final int attrIndexJ = 15;
	public static final int attrIndexJ0 = 4;
	public static final int attrIndexJ3 = 5;
	public static final int attrIndexJ4 = 1;
	public static final int attrIndexJ5 = 2;
	public static final int attrIndexJ6 = 8;
	public static final int attrIndexJ7 = 60;
	public static final int attrIndexK = 16;
	public static final int attrIndexK0 = 5;
	public static final int attrIndexK3 = 6;
	public static final int attrIndexK4 = 2;
	public static final int attrIndexK5 = 3;
	public static final int attrIndexK6 = 9;
	public static final int attrIndexK7 = 61;
	public static final int attrIndexL = 17;
	public static final int attrIndexL0 = 6;
	public static final int attrIndexL3 = 7;
	public static final int attrIndexL4 = 3;
	public static final int attrIndexL5 = 4;
	public static final int attrIndexL6 = 10;
	/**
	 * The suffix-7 count jumps from K7 = 61 to L7 = 64; no constant anywhere in the class holds 62
	 * or 63, so those two positions have no name here.
	 */
	public static final int attrIndexL7 = 64;
	public static final int attrIndexM = 18;
	public static final int attrIndexM0 = 7;
	/**
	 * M2 to S2 count 0 to 6; U2 to Z2 then start again at 0 and reach 5.
	 */
	public static final int attrIndexM2 = 0;
	public static final int attrIndexM3 = 8;
	public static final int attrIndexM4 = 4;
	public static final int attrIndexM5 = 5;
	public static final int attrIndexM6 = 11;
	public static final int attrIndexM7 = 65;
	public static final int attrIndexN = 19;
	public static final int attrIndexN0 = 8;
	public static final int attrIndexN2 = 1;
	public static final int attrIndexN3 = 9;
	public static final int attrIndexN5 = 6;
	public static final int attrIndexN6 = 12;
	public static final int attrIndexN7 = 66;
	public static final int attrIndexO = 20;
	public static final int attrIndexO0 = 9;
	public static final int attrIndexO2 = 2;
	public static final int attrIndexO4 = 0;
	public static final int attrIndexO6 = 13;
	public static final int attrIndexO7 = 67;
	public static final int attrIndexP = 21;
	public static final int attrIndexP0 = 10;
	public static final int attrIndexP2 = 3;
	public static final int attrIndexP4 = 1;
	public static final int attrIndexP6 = 14;
	public static final int attrIndexP7 = 68;
	public static final int attrIndexQ = 22;
	public static final int attrIndexQ0 = 11;
	public static final int attrIndexQ2 = 4;
	public static final int attrIndexQ3 = 0;
	public static final int attrIndexQ4 = 2;
	public static final int attrIndexQ6 = 15;
	public static final int attrIndexQ7 = 69;
	public static final int attrIndexR = 23;
	public static final int attrIndexR0 = 12;
	public static final int attrIndexR2 = 5;
	public static final int attrIndexR3 = 1;
	public static final int attrIndexR4 = 3;
	/**
	 * R5 starts a run at 0 that reaches Z5 = 8 one letter at a time, the longest unbroken suffix-5
	 * run among the upper-case names.
	 */
	public static final int attrIndexR5 = 0;
	public static final int attrIndexR6 = 16;
	public static final int attrIndexR7 = 70;
	public static final int attrIndexS = 24;
	public static final int attrIndexS0 = 13;
	public static final int attrIndexS1 = 0;
	public static final int attrIndexS2 = 6;
	public static final int attrIndexS3 = 2;
	public static final int attrIndexS4 = 4;
	public static final int attrIndexS5 = 1;
	public static final int attrIndexS6 = 17;
	public static final int attrIndexS7 = 71;
	public static final int attrIndexT = 25;
	public static final int attrIndexT0 = 14;
	public static final int attrIndexT1 = 1;
	public static final int attrIndexT3 = 3;
	public static final int attrIndexT4 = 5;
	public static final int attrIndexT5 = 2;
	public static final int attrIndexT6 = 18;
	public static final int attrIndexT7 = 72;
	public static final int attrIndexU = 26;
	public static final int attrIndexU0 = 15;
	public static final int attrIndexU2 = 0;
	public static final int attrIndexU3 = 4;
	public static final int attrIndexU4 = 6;
	public static final int attrIndexU5 = 3;
	public static final int attrIndexU6 = 19;
	public static final int attrIndexU7 = 73;
	public static final int attrIndexV0 = 16;
	/**
	 * V1 = 0 begins a second suffix-1 run; together with W1 to Z1 it covers 0 to 4, the same
	 * values that A1 to C1 and S1 to T1 partly cover.
	 */
	public static final int attrIndexV1 = 0;
	public static final int attrIndexV2 = 1;
	public static final int attrIndexV3 = 6;
	public static final int attrIndexV4 = 7;
	public static final int attrIndexV5 = 4;
	public static final int attrIndexV6 = 20;
	public static final int attrIndexW0 = 17;
	public static final int attrIndexW1 = 1;
	public static final int attrIndexW2 = 2;
	public static final int attrIndexW3 = 7;
	public static final int attrIndexW4 = 8;
	public static final int attrIndexW5 = 5;
	public static final int attrIndexW6 = 21;
	/**
	 * W7, X7 and Y7 give 0, 1 and 2. The suffix-7 count then picks up at LowerA7 = 25 and rises
	 * one per letter to LowerZ7 = 50, just below A7 = 51; no suffix-7 constant holds 3 to 24.
	 */
	public static final int attrIndexW7 = 0;
	public static final int attrIndexX0 = 18;
	public static final int attrIndexX1 = 2;
	public static final int attrIndexX2 = 3;
	public static final int attrIndexX3 = 8;
	public static final int attrIndexX4 = 9;
	public static final int attrIndexX5 = 6;
	public static final int attrIndexX6 = 22;
	public static final int attrIndexX7 = 1;
	/**
	 * Y = 0 and Z = 1 sit below A = 6 in the letter-only group; there are no letter-only V, W or X
	 * constants.
	 */
	public static final int attrIndexY = 0;
	public static final int attrIndexY0 = 19;
	public static final int attrIndexY1 = 3;
	public static final int attrIndexY2 = 4;
	public static final int attrIndexY3 = 9;
	public static final int attrIndexY4 = 10;
	public static final int attrIndexY5 = 7;
	public static final int attrIndexY6 = 23;
	public static final int attrIndexY7 = 2;
	public static final int attrIndexZ = 1;
	public static final int attrIndexZ0 = 20;
	public static final int attrIndexZ1 = 4;
	public static final int attrIndexZ2 = 5;
	public static final int attrIndexZ3 = 10;
	public static final int attrIndexZ4 = 11;
	public static final int attrIndexZ5 = 8;
	public static final int attrIndexZ6 = 24;
	public static final int attrIndexLowerA0 = 2;
	/**
	 * Lower-case suffix-1 constants count from LowerA1 = 21 to LowerQ1 = 37, skip 38, and go on
	 * from LowerR1 = 39 to LowerT1 = 41.
	 */
	public static final int attrIndexLowerA1 = 21;
	public static final int attrIndexLowerA2 = 5;
	public static final int attrIndexLowerA3 = 6;
	/**
	 * LowerA5 to LowerD5 give 12 to 15, so a reader using LowerD5 needs an array of at least 16
	 * entries.
	 */
	public static final int attrIndexLowerA5 = 12;
	/**
	 * LowerA6 = 9 has the same value as LowerU6 and K6; the lower-case suffix-6 run it sits beside
	 * starts at LowerL6.
	 */
	public static final int attrIndexLowerA6 = 9;
	public static final int attrIndexLowerA7 = 25;
	public static final int attrIndexLowerB1 = 22;
	public static final int attrIndexLowerB2 = 6;
	public static final int attrIndexLowerB3 = 7;
	public static final int attrIndexLowerB5 = 13;
	public static final int attrIndexLowerB7 = 26;
	/**
	 * LowerC0 starts a lower-case suffix-0 count at 0 that rises one per letter to LowerX0 = 21
	 * and then jumps to LowerY0 = 23, leaving 22 unnamed in that run.
	 */
	public static final int attrIndexLowerC0 = 0;
	public static final int attrIndexLowerC1 = 23;
	public static final int attrIndexLowerC2 = 7;
	public static final int attrIndexLowerC3 = 8;
	public static final int attrIndexLowerC5 = 14;
	public static final int attrIndexLowerC7 = 27;
	public static final int attrIndexLowerD0 = 1;
	public static final int attrIndexLowerD1 = 24;
	public static final int attrIndexLowerD2 = 8;
	public static final int attrIndexLowerD3 = 9;
	/**
	 * LowerD4 and LowerE4 are 0 and 1, and LowerG4 and LowerH4 repeat the same two values, so the
	 * lower-case suffix-4 names form several short runs rather than one count.
	 */
	public static final int attrIndexLowerD4 = 0;
	public static final int attrIndexLowerD5 = 15;
	public static final int attrIndexLowerD7 = 28;
	public static final int attrIndexLowerE0 = 2;
	public static final int attrIndexLowerE1 = 25;
	public static final int attrIndexLowerE2 = 9;
	public static final int attrIndexLowerE3 = 10;
	public static final int attrIndexLowerE4 = 1;
	public static final int attrIndexLowerE7 = 29;
	public static final int attrIndexLowerF0 = 3;
	public static final int attrIndexLowerF1 = 26;
	public static final int attrIndexLowerF2 = 10;
	public static final int attrIndexLowerF3 = 11;
	public static final int attrIndexLowerF7 = 30;
	public static final int attrIndexLowerG0 = 4;
	public static final int attrIndexLowerG1 = 27;
	public static final int attrIndexLowerG2 = 11;
	public static final int attrIndexLowerG3 = 12;
	public static final int attrIndexLowerG4 = 0;
	public static final int attrIndexLowerG7 = 31;
	public static final int attrIndexLowerH0 = 5;
	public static final int attrIndexLowerH1 = 28;
	public static final int attrIndexLowerH2 = 12;
	public static final int attrIndexLowerH3 = 13;
	public static final int attrIndexLowerH4 = 1;
	public static final int attrIndexLowerH7 = 32;
	public static final int attrIndexLowerI0 = 6;
	public static final int attrIndexLowerI1 = 29;
	/**
	 * LowerI2 = 15 follows LowerH2 = 12, so the lower-case suffix-2 run from LowerA2 = 5 skips 13
	 * and 14.
	 */
	public static final int attrIndexLowerI2 = 15;
	/**
	 * LowerI3 = 14 is one below LowerI2 = 15, and the suffix-3 run continues LowerJ3 = 15 and
	 * LowerK3 = 16 before jumping to LowerL3 = 19.
	 */
	public static final int attrIndexLowerI3 = 14;
	public static final int attrIndexLowerI7 = 33;
	public static final int attrIndexLowerJ0 = 7;
	public static final int attrIndexLowerJ1 = 30;
	public static final int attrIndexLowerJ2 = 16;
	public static final int attrIndexLowerJ3 = 15;
	public static final int attrIndexLowerJ7 = 34;
	public static final int attrIndexLowerK0 = 8;
	public static final int attrIndexLowerK1 = 31;
	public static final int attrIndexLowerK3 = 16;
	public static final int attrIndexLowerK4 = 0;
	public static final int attrIndexLowerK7 = 35;
	public static final int attrIndexLowerL0 = 9;
	public static final int attrIndexLowerL1 = 32;
	/**
	 * LowerL2 = 0 stands alone; the next lower-case suffix-2 names, LowerQ2 to LowerS2, start
	 * again at 0 and reach 2.
	 */
	public static final int attrIndexLowerL2 = 0;
	public static final int attrIndexLowerL3 = 19;
	public static final int attrIndexLowerL4 = 1;
	/**
	 * LowerL6 to LowerV6 count 0 to 10; LowerW6 = 12 and LowerX6 = 14 then leave 11 and 13 without
	 * a name.
	 */
	public static final int attrIndexLowerL6 = 0;
	public static final int attrIndexLowerL7 = 36;
	public static final int attrIndexLowerM0 = 10;
	public static final int attrIndexLowerM1 = 33;
	public static final int attrIndexLowerM3 = 20;
	public static final int attrIndexLowerM4 = 2;
	public static final int attrIndexLowerM5 = 0;
	public static final int attrIndexLowerM6 = 1;
	public static final int attrIndexLowerM7 = 37;
	public static final int attrIndexLowerN0 = 11;
	public static final int attrIndexLowerN1 = 34;
	public static final int attrIndexLowerN3 = 21;
	public static final int attrIndexLowerN6 = 2;
	public static final int attrIndexLowerN7 = 38;
	public static final int attrIndexLowerO0 = 12;
	public static final int attrIndexLowerO1 = 35;
	public static final int attrIndexLowerO4 = 0;
	public static final int attrIndexLowerO6 = 3;
	public static final int attrIndexLowerO7 = 39;
	public static final int attrIndexLowerP0 = 13;
	public static final int attrIndexLowerP1 = 36;
	public static final int attrIndexLowerP3 = 0;
	public static final int attrIndexLowerP4 = 1;
	public static final int attrIndexLowerP6 = 4;
	public static final int attrIndexLowerP7 = 40;
	public static final int attrIndexLowerQ0 = 14;
	public static final int attrIndexLowerQ1 = 37;
	public static final int attrIndexLowerQ2 = 0;
	public static final int attrIndexLowerQ3 = 1;
	public static final int attrIndexLowerQ4 = 2;
	/**
	 * LowerQ5 = 0, as are LowerM5, LowerT5 and LowerX5; each can only mean the first entry of
	 * whatever array it is read with.
	 */
	public static final int attrIndexLowerQ5 = 0;
	public static final int attrIndexLowerQ6 = 5;
	public static final int attrIndexLowerQ7 = 41;
	public static final int attrIndexLowerR0 = 15;
	public static final int attrIndexLowerR1 = 39;
	public static final int attrIndexLowerR2 = 1;
	public static final int attrIndexLowerR3 = 2;
	public static final int attrIndexLowerR6 = 6;
	public static final int attrIndexLowerR7 = 42;
	public static final int attrIndexLowerS0 = 16;
	public static final int attrIndexLowerS1 = 40;
	public static final int attrIndexLowerS2 = 2;
	public static final int attrIndexLowerS3 = 3;
	public static final int attrIndexLowerS6 = 7;
	public static final int attrIndexLowerS7 = 43;
	public static final int attrIndexLowerT0 = 17;
	public static final int attrIndexLowerT1 = 41;
	public static final int attrIndexLowerT4 = 0;
	public static final int attrIndexLowerT5 = 0;
	public static final int attrIndexLowerT6 = 8;
	public static final int attrIndexLowerT7 = 44;
	/**
	 * LowerU to LowerZ give 0 to 5 one letter at a time, overlapping the values of Y and Z in the
	 * upper-case letter-only group.
	 */
	public static final int attrIndexLowerU = 0;
	public static final int attrIndexLowerU0 = 18;
	public static final int attrIndexLowerU3 = 1;
	public static final int attrIndexLowerU4 = 1;
	public static final int attrIndexLowerU6 = 9;
	public static final int attrIndexLowerU7 = 45;
	public static final int attrIndexLowerV = 1;
	public static final int attrIndexLowerV0 = 19;
	public static final int attrIndexLowerV3 = 2;
	public static final int attrIndexLowerV4 = 2;
	public static final int attrIndexLowerV6 = 10;
	public static final int attrIndexLowerV7 = 46;
	public static final int attrIndexLowerW = 2;
	public static final int attrIndexLowerW0 = 20;
	public static final int attrIndexLowerW3 = 3;
	public static final int attrIndexLowerW4 = 3;
	public static final int attrIndexLowerW6 = 12;
	public static final int attrIndexLowerW7 = 47;
	public static final int attrIndexLowerX = 3;
	public static final int attrIndexLowerX0 = 21;
	public static final int attrIndexLowerX1 = 0;
	public static final int attrIndexLowerX3 = 4;
	public static final int attrIndexLowerX4 = 4;
	public static final int attrIndexLowerX5 = 0;
	public static final int attrIndexLowerX6 = 14;
	public static final int attrIndexLowerX7 = 48;
	public static final int attrIndexLowerY = 4;
	public static final int attrIndexLowerY0 = 23;
	public static final int attrIndexLowerY1 = 1;
	public static final int attrIndexLowerY3 = 5;
	public static final int attrIndexLowerY5 = 1;
	public static final int attrIndexLowerY7 = 49;
	public static final int attrIndexLowerZ = 5;
	public static final int attrIndexLowerZ3 = 7;
	public static final int attrIndexLowerZ5 = 2;
	/**
	 * LowerZ6 = 0 is the only lower-case suffix-6 value outside the LowerL6 to LowerX6 run and the
	 * lone LowerA6.
	 */
	public static final int attrIndexLowerZ6 = 0;
	/**
	 * LowerZ7 = 50 is the top of the lower-case suffix-7 run.
	 */
	public static final int attrIndexLowerZ7 = 50;
	/**
	 * 29 ids in ascending order, so valid positions run 0 to 28 and position 28 holds 2130969874.
	 * Because the order is ascending, Arrays.binarySearch can find an id here and return its
	 * position.
	 */
	public static final int[] attrSetLowerA = new int[]
	{
		2130968659,
		2130968666,
		2130968667,
		2130968939,
		2130968940,
		2130968941,
		2130968942,
		2130968943,
		2130968944,
		2130968985,
		2130969009,
		2130969010,
		2130969043,
		2130969171,
		2130969179,
		2130969186,
		2130969187,
		2130969191,
		2130969212,
		2130969235,
		2130969368,
		2130969511,
		2130969573,
		2130969583,
		2130969584,
		2130969717,
		2130969721,
		2130969860,
		2130969874
	};
	/**
	 * One id only: position 0 is the sole valid index, and reading position 1 or higher throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrSetLowerB = new int[]
	{
		16842931
	};
	/**
	 * One id, 16843071, which also appears in attrSetB0Alt, attrSetH1, attrSetI1, attrSetK1,
	 * attrSetA6 and attrSetA8.
	 */
	public static final int[] attrSetLowerC = new int[]
	{
		16843071
	};
	/**
	 * Empty, length 0: every position constant is out of range here and any read throws
	 * ArrayIndexOutOfBoundsException, while a loop over it runs zero times.
	 */
	public static final int[] attrSetLowerD = new int[]
	{
	};
	/**
	 * Six ascending ids. Five of them also appear in attrSetLowerA, but at other positions:
	 * 2130969171 sits at position 3 here and at 13 there, so a position found in one array cannot
	 * be used on the other.
	 */
	public static final int[] attrSetLowerE = new int[]
	{
		2130968659,
		2130968666,
		2130968854,
		2130969171,
		2130969721,
		2130969874
	};
	public static final int[] attrSetLowerF = new int[]
	{
		2130969074,
		2130969219
	};
	/**
	 * Eight ids with the one smaller id first; the seven larger ids follow in ascending order.
	 */
	public static final int[] attrSetLowerG = new int[]
	{
		16842994,
		2130968745,
		2130968748,
		2130969356,
		2130969357,
		2130969506,
		2130969655,
		2130969664
	};
	/**
	 * Holds the same six values in the same order as attrSetD6, but the two are separate array
	 * objects, so == between them is false and only Arrays.equals reports them equal.
	 */
	public static final int[] attrSetLowerH = new int[]
	{
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * Two ids; 16843161 at position 1 here is the only entry of attrSetE6 and the entry at
	 * position 0 of attrSetLowerJ.
	 */
	public static final int[] attrSetLowerI = new int[]
	{
		16842960,
		16843161
	};
	public static final int[] attrSetLowerJ = new int[]
	{
		16843161,
		16843849,
		16843850,
		16843851
	};
	/**
	 * Nine ids: three smaller ones at positions 0 to 2, then six larger ones.
	 */
	public static final int[] attrSetLowerK = new int[]
	{
		16842964,
		16843919,
		16844096,
		2130969043,
		2130969075,
		2130969345,
		2130969346,
		2130969347,
		2130969707
	};
	public static final int[] attrSetLowerL = new int[]
	{
		2130969698,
		2130969699,
		2130969703,
		2130969704
	};
	/**
	 * Three consecutive values, so the entry at position i is 2130969340 + i for i from 0 to 2.
	 */
	public static final int[] attrSetLowerM = new int[]
	{
		2130969340,
		2130969341,
		2130969342
	};
	/**
	 * Empty like attrSetLowerD: length 0, and any indexed read throws.
	 */
	public static final int[] attrSetLowerN = new int[]
	{
	};
	/**
	 * Four ids, one smaller id at position 0 and three larger ones after it, the same shape as
	 * attrSetLowerP.
	 */
	public static final int[] attrSetLowerO = new int[]
	{
		16843033,
		2130969686,
		2130969857,
		2130969858
	};
	public static final int[] attrSetLowerP = new int[]
	{
		16843074,
		2130969851,
		2130969852,
		2130969853
	};
	/**
	 * Seven ascending ids, all in the smaller range that starts at 16842804.
	 */
	public static final int[] attrSetLowerQ = new int[]
	{
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * 22 ascending ids. 2130969146, 2130969155, 2130969766 and 2130969821 also close attrSetK6, at
	 * positions 12 to 15 there but 16, 17, 20 and 21 here, so positions taken from one of the two
	 * arrays do not carry over to the other.
	 */
	public static final int[] attrSetLowerR = new int[]
	{
		16842804,
		2130968652,
		2130968653,
		2130968654,
		2130968655,
		2130968656,
		2130969023,
		2130969024,
		2130969025,
		2130969026,
		2130969028,
		2130969029,
		2130969030,
		2130969031,
		2130969047,
		2130969109,
		2130969146,
		2130969155,
		2130969264,
		2130969349,
		2130969766,
		2130969821
	};
	/**
	 * The longest array here, 127 ascending ids, so valid positions run 0 to 126. Only the first
	 * two entries are below 2130968579.
	 */
	public static final int[] attrSetLowerS = new int[]
	{
		16842839,
		16842926,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968589,
		2130968590,
		2130968591,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968609,
		2130968610,
		2130968611,
		2130968617,
		2130968621,
		2130968622,
		2130968623,
		2130968624,
		2130968650,
		2130968717,
		2130968737,
		2130968738,
		2130968739,
		2130968740,
		2130968741,
		2130968750,
		2130968751,
		2130968790,
		2130968801,
		2130968867,
		2130968868,
		2130968869,
		2130968871,
		2130968872,
		2130968873,
		2130968874,
		2130968899,
		2130968901,
		2130968923,
		2130968954,
		2130969006,
		2130969007,
		2130969008,
		2130969012,
		2130969017,
		2130969036,
		2130969037,
		2130969040,
		2130969041,
		2130969042,
		2130969186,
		2130969206,
		2130969352,
		2130969353,
		2130969354,
		2130969355,
		2130969358,
		2130969359,
		2130969360,
		2130969361,
		2130969362,
		2130969363,
		2130969364,
		2130969365,
		2130969366,
		2130969540,
		2130969541,
		2130969542,
		2130969572,
		2130969574,
		2130969591,
		2130969593,
		2130969594,
		2130969595,
		2130969623,
		2130969627,
		2130969628,
		2130969629,
		2130969674,
		2130969675,
		2130969729,
		2130969789,
		2130969791,
		2130969792,
		2130969793,
		2130969795,
		2130969796,
		2130969797,
		2130969798,
		2130969809,
		2130969810,
		2130969877,
		2130969878,
		2130969881,
		2130969882,
		2130969934,
		2130969948,
		2130969949,
		2130969950,
		2130969951,
		2130969952,
		2130969953,
		2130969954,
		2130969955,
		2130969956,
		2130969957
	};
	/**
	 * 27 ascending ids, valid positions 0 to 26; 2130968675 is absent, so the run starting at
	 * 2130968676 sits one slot further along than a plain count from 2130968670 would give.
	 */
	public static final int[] attrSetLowerT = new int[]
	{
		2130968648,
		2130968660,
		2130968670,
		2130968671,
		2130968672,
		2130968673,
		2130968674,
		2130968676,
		2130968677,
		2130968678,
		2130968679,
		2130968680,
		2130968681,
		2130968682,
		2130968683,
		2130968684,
		2130968685,
		2130968686,
		2130969188,
		2130969189,
		2130969263,
		2130969435,
		2130969440,
		2130969518,
		2130969521,
		2130969932,
		2130969933
	};
	/**
	 * Ten ids; the one smaller id is at position 0.
	 */
	public static final int[] attrSetV = new int[]
	{
		16843065,
		2130969176,
		2130969213,
		2130969218,
		2130969450,
		2130969646,
		2130969648,
		2130969891,
		2130969894,
		2130969901
	};
	/**
	 * 17 ids, all from the larger range, in ascending order.
	 */
	public static final int[] attrSetW = new int[]
	{
		2130968619,
		2130968668,
		2130969043,
		2130969093,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969099,
		2130969180,
		2130969445,
		2130969510,
		2130969532,
		2130969534,
		2130969535,
		2130969605
	};
	public static final int[] attrSetX = new int[]
	{
		16843072,
		2130968929,
		2130969229,
		2130969633,
		2130969641
	};
	/**
	 * 24 ids. Its first five, 16843039, 16843040, 16843840, 2130968668 and 2130968703, are also
	 * the first five of attrSetI5Alt; the two arrays part at position 5, which holds 2130968704
	 * here and 2130968956 there.
	 */
	public static final int[] attrSetB0 = new int[]
	{
		16843039,
		16843040,
		16843840,
		2130968668,
		2130968703,
		2130968704,
		2130968705,
		2130968706,
		2130968707,
		2130968709,
		2130968710,
		2130968711,
		2130968712,
		2130969164,
		2130969375,
		2130969376,
		2130969377,
		2130969532,
		2130969534,
		2130969535,
		2130969539,
		2130969633,
		2130969641,
		2130969645
	};
	public static final int[] attrSetZ0 = new int[]
	{
		2130968629
	};
	public static final int[] attrSetA0 = new int[]
	{
		2130969590,
		2130969644
	};
	/**
	 * Thirteen ids; 16843071 and 16843072 at positions 0 and 1 are the two smaller ones.
	 */
	public static final int[] attrSetB0Alt = new int[]
	{
		16843071,
		16843072,
		2130968766,
		2130968767,
		2130968768,
		2130968770,
		2130968771,
		2130968772,
		2130968945,
		2130968946,
		2130968948,
		2130968949,
		2130968951
	};
	/**
	 * Eleven consecutive values, so the entry at position i is 2130968774 + i for i from 0 to 10;
	 * position 10 holds 2130968784.
	 */
	public static final int[] attrSetC0 = new int[]
	{
		2130968774,
		2130968775,
		2130968776,
		2130968777,
		2130968778,
		2130968779,
		2130968780,
		2130968781,
		2130968782,
		2130968783,
		2130968784
	};
	public static final int[] attrSetE0 = new int[]
	{
		16843016,
		2130968787,
		2130968788,
		2130968789
	};
	/**
	 * 42 ids, valid positions 0 to 41; the seven smaller ids fill positions 0 to 6.
	 */
	public static final int[] attrSetF0 = new int[]
	{
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968793,
		2130968794,
		2130968798,
		2130968799,
		2130968802,
		2130968803,
		2130968804,
		2130968806,
		2130968807,
		2130968808,
		2130968809,
		2130968810,
		2130968811,
		2130968812,
		2130968817,
		2130968818,
		2130968819,
		2130968821,
		2130968847,
		2130968848,
		2130968849,
		2130968850,
		2130968851,
		2130968852,
		2130968853,
		2130969060,
		2130969177,
		2130969193,
		2130969198,
		2130969609,
		2130969633,
		2130969641,
		2130969652,
		2130969811,
		2130969826
	};
	public static final int[] attrSetU1 = new int[]
	{
		2130968792,
		2130968813,
		2130968814,
		2130968815,
		2130969630,
		2130969665,
		2130969666
	};
	public static final int[] attrSetV1 = new int[]
	{
		2130969214,
		2130969216,
		2130969217
	};
	public static final int[] attrSetW1 = new int[]
	{
		2130968843,
		2130968846
	};
	public static final int[] attrSetZ1 = new int[]
	{
		2130968844,
		2130969413,
		2130969631
	};
	/**
	 * 24 ascending ids, so valid positions run 0 to 23.
	 */
	public static final int[] attrSetD1 = new int[]
	{
		2130968858,
		2130968859,
		2130968860,
		2130968952,
		2130969077,
		2130969078,
		2130969079,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969092,
		2130969157,
		2130969439,
		2130969617,
		2130969619,
		2130969708,
		2130969860,
		2130969862,
		2130969863,
		2130969870,
		2130969873,
		2130969876
	};
	public static final int[] attrSetE1 = new int[]
	{
		2130969278,
		2130969279
	};
	/**
	 * Five ids: three smaller ones, then 2130968630 and 2130969259.
	 */
	public static final int[] attrSetF1 = new int[]
	{
		16843173,
		16843551,
		16844359,
		2130968630,
		2130969259
	};
	public static final int[] attrSetG1 = new int[]
	{
		16843015,
		2130968742,
		2130968753,
		2130968754
	};
	/**
	 * 124 ascending ids. The 27 smaller ids fill positions 0 to 26; 2130969126 is at position 36,
	 * and the run from 2130969280 starts at position 55, which puts 2130969299 at 74.
	 */
	public static final int[] attrSetH1 = new int[]
	{
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968635,
		2130968638,
		2130968698,
		2130968699,
		2130968700,
		2130968786,
		2130968934,
		2130968935,
		2130969022,
		2130969126,
		2130969127,
		2130969128,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969140,
		2130969141,
		2130969142,
		2130969143,
		2130969144,
		2130969167,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969286,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969338,
		2130969343,
		2130969500,
		2130969501,
		2130969548,
		2130969559,
		2130969565,
		2130969585,
		2130969586,
		2130969587,
		2130969904,
		2130969906,
		2130969908,
		2130969939
	};
	/**
	 * 115 ids that share long runs with attrSetH1 at shifted positions: 25 smaller ids come first,
	 * so 2130969126 sits at position 37 here against 36 in attrSetH1.
	 */
	public static final int[] attrSetI1 = new int[]
	{
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130968698,
		2130968699,
		2130968700,
		2130968786,
		2130968834,
		2130968835,
		2130968836,
		2130968837,
		2130968838,
		2130968931,
		2130968934,
		2130968935,
		2130969126,
		2130969127,
		2130969128,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969140,
		2130969141,
		2130969142,
		2130969143,
		2130969144,
		2130969167,
		2130969272,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969286,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969338,
		2130969339,
		2130969343
	};
	public static final int[] attrSetJ1 = new int[]
	{
		2130968937,
		2130969564
	};
	/**
	 * 122 ids. Compared with attrSetH1 it lacks 2130969298 and 2130969321 and has four ids that
	 * array lacks, so 2130969299 sits at position 77 here against 74 there.
	 */
	public static final int[] attrSetK1 = new int[]
	{
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968635,
		2130968638,
		2130968698,
		2130968699,
		2130968700,
		2130968786,
		2130968930,
		2130968934,
		2130968935,
		2130969004,
		2130969022,
		2130969126,
		2130969127,
		2130969128,
		2130969129,
		2130969130,
		2130969131,
		2130969132,
		2130969133,
		2130969134,
		2130969135,
		2130969136,
		2130969137,
		2130969138,
		2130969140,
		2130969141,
		2130969142,
		2130969143,
		2130969144,
		2130969167,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969286,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969338,
		2130969343,
		2130969500,
		2130969501,
		2130969548,
		2130969559,
		2130969565,
		2130969587,
		2130969906,
		2130969908
	};
	public static final int[] attrSetL1 = new int[]
	{
		2130969257,
		2130969706
	};
	/**
	 * Seven ids; position 0 holds 16842931, the only entry of attrSetLowerB.
	 */
	public static final int[] attrSetM1 = new int[]
	{
		16842931,
		2130969275,
		2130969276,
		2130969277,
		2130969326,
		2130969336,
		2130969337
	};
	/**
	 * Eleven ids; 2130968985 is absent from the middle run, so the entries after 2130968984 are
	 * one value further apart.
	 */
	public static final int[] attrSetN1 = new int[]
	{
		2130968647,
		2130968979,
		2130968980,
		2130968981,
		2130968982,
		2130968983,
		2130968984,
		2130968986,
		2130968987,
		2130968988,
		2130969447
	};
	public static final int[] attrSetO1 = new int[]
	{
		2130968645,
		2130968646,
		2130968696,
		2130968866,
		2130969027,
		2130969163,
		2130969673,
		2130969832
	};
	/**
	 * One id, 2130969043, which also appears in attrSetLowerA, attrSetW, attrSetQ1, attrSetT2,
	 * attrSetF5 and several other arrays here.
	 */
	public static final int[] attrSetP1 = new int[]
	{
		2130969043
	};
	public static final int[] attrSetQ1 = new int[]
	{
		2130968857,
		2130969043,
		2130969085,
		2130969086,
		2130969177,
		2130969652,
		2130969657
	};
	/**
	 * Two ids; the first, 2130968701, is the only entry of attrSetK2.
	 */
	public static final int[] attrSetR1 = new int[]
	{
		2130968701,
		2130968702
	};
	public static final int[] attrSetU1Alt = new int[]
	{
		16842766,
		2130968668,
		2130968669,
		2130968716,
		2130969043,
		2130969060,
		2130969100,
		2130969101,
		2130969177,
		2130969190,
		2130969438,
		2130969581,
		2130969609,
		2130969633,
		2130969641,
		2130969652,
		2130969927
	};
	public static final int[] attrSetK2 = new int[]
	{
		2130968701
	};
	public static final int[] attrSetM2 = new int[]
	{
		2130969246,
		2130969350
	};
	/**
	 * Seven consecutive values, so position i holds 2130969147 + i for i from 0 to 6.
	 */
	public static final int[] attrSetN2 = new int[]
	{
		2130969147,
		2130969148,
		2130969149,
		2130969150,
		2130969151,
		2130969152,
		2130969153
	};
	public static final int[] attrSetO2 = new int[]
	{
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969145,
		2130969154,
		2130969155,
		2130969156,
		2130969913
	};
	public static final int[] attrSetP2 = new int[]
	{
		16843017,
		16843264,
		2130969159
	};
	/**
	 * Three ids; attrSetU2 holds the same list without 16842960, so 16842961 is at position 2 here
	 * but position 1 there.
	 */
	public static final int[] attrSetT2Alt = new int[]
	{
		16842755,
		16842960,
		16842961
	};
	public static final int[] attrSetU2 = new int[]
	{
		16842755,
		16842961
	};
	/**
	 * Twelve ids, all from the smaller range.
	 */
	public static final int[] attrSetV2 = new int[]
	{
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	public static final int[] attrSetW2 = new int[]
	{
		16843173,
		16844052
	};
	public static final int[] attrSetX2 = new int[]
	{
		2130968632,
		2130968713,
		2130968736,
		2130968953,
		2130968974,
		2130969207,
		2130969208,
		2130969209,
		2130969210,
		2130969530,
		2130969611,
		2130969612,
		2130969614,
		2130969941
	};
	public static final int[] attrSetY2 = new int[]
	{
		2130969375,
		2130969376,
		2130969377,
		2130969532,
		2130969534,
		2130969535,
		2130969537,
		2130969539
	};
	/**
	 * 19 ids, taking in all ten values 16843551 to 16843560 at positions 0 to 9.
	 */
	public static final int[] attrSetZ2 = new int[]
	{
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968978,
		2130969162,
		2130969500,
		2130969502,
		2130969904,
		2130969906,
		2130969908
	};
	/**
	 * 21 ids that match attrSetC2 at positions 0 to 15 and differ only in the last five: position
	 * 16 holds 2130969943 here and 2130969942 there.
	 */
	public static final int[] attrSetA2 = new int[]
	{
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968978,
		2130969162,
		2130969500,
		2130969502,
		2130969906,
		2130969908,
		2130969943,
		2130969944,
		2130969945,
		2130969946,
		2130969947
	};
	public static final int[] attrSetB2 = new int[]
	{
		2130968978,
		2130969022,
		2130969162,
		2130969255,
		2130969502,
		2130969548,
		2130969554,
		2130969555,
		2130969556,
		2130969557,
		2130969667,
		2130969906
	};
	/**
	 * Same first 16 entries as attrSetA2; its tail 2130969942 to 2130969946 starts one lower, so
	 * 2130969943 sits at position 17 here and 16 there.
	 */
	public static final int[] attrSetC2 = new int[]
	{
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968978,
		2130969162,
		2130969500,
		2130969502,
		2130969906,
		2130969908,
		2130969942,
		2130969943,
		2130969944,
		2130969945,
		2130969946
	};
	public static final int[] attrSetD2 = new int[]
	{
		2130969162,
		2130969502,
		2130969503,
		2130969504,
		2130969522,
		2130969524,
		2130969525,
		2130969910,
		2130969911,
		2130969912,
		2130969936,
		2130969937,
		2130969938
	};
	/**
	 * 76 ids; its long run from 2130969280 lacks 2130969314, which attrSetH1 and attrSetK1 both
	 * hold, so later shared ids sit one slot earlier than a plain count would give.
	 */
	public static final int[] attrSetE2 = new int[]
	{
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968698,
		2130968699,
		2130968700,
		2130968786,
		2130968934,
		2130968935,
		2130969167,
		2130969280,
		2130969281,
		2130969282,
		2130969283,
		2130969284,
		2130969285,
		2130969286,
		2130969287,
		2130969288,
		2130969289,
		2130969290,
		2130969291,
		2130969292,
		2130969293,
		2130969294,
		2130969295,
		2130969296,
		2130969297,
		2130969298,
		2130969299,
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969320,
		2130969321,
		2130969322,
		2130969323,
		2130969324,
		2130969325,
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969338,
		2130969343,
		2130969437,
		2130969442,
		2130969449,
		2130969453
	};
	public static final int[] attrSetF2 = new int[]
	{
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130969010,
		2130969015,
		2130969443,
		2130969649
	};
	public static final int[] attrSetG2 = new int[]
	{
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static final int[] attrSetH2 = new int[]
	{
		2130969211,
		2130969215,
		2130969900
	};
	public static final int[] attrSetI2 = new int[]
	{
		16843436,
		16843437
	};
	public static final int[] attrSetJ2 = new int[]
	{
		2130968661,
		2130968662,
		2130968663,
		2130968664,
		2130968668
	};
	/**
	 * Six consecutive values, so position i holds 2130969385 + i for i from 0 to 5.
	 */
	public static final int[] attrSetK2Alt = new int[]
	{
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969389,
		2130969390
	};
	public static final int[] attrSetL2 = new int[]
	{
		16843296,
		16843916,
		2130969035,
		2130969660,
		2130969661,
		2130969662,
		2130969663
	};
	/**
	 * 22 ids; the six smaller ones fill positions 0 to 5.
	 */
	public static final int[] attrSetT2 = new int[]
	{
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968668,
		2130968669,
		2130968962,
		2130969043,
		2130969191,
		2130969194,
		2130969195,
		2130969196,
		2130969199,
		2130969200,
		2130969609,
		2130969633,
		2130969641,
		2130969709,
		2130969710,
		2130969875
	};
	public static final int[] attrSetO3Alt = new int[]
	{
		16842766,
		2130968791,
		2130969630,
		2130969666
	};
	/**
	 * Eleven ids ending with 2130969962, the largest value in any array here.
	 */
	public static final int[] attrSetT3 = new int[]
	{
		16843277,
		2130968668,
		2130968992,
		2130968993,
		2130968994,
		2130968995,
		2130969516,
		2130969592,
		2130969960,
		2130969961,
		2130969962
	};
	public static final int[] attrSetD3 = new int[]
	{
		16843191,
		16843192,
		16843193,
		16843194,
		2130969227,
		2130969239,
		2130969240,
		2130969247,
		2130969248,
		2130969253
	};
	public static final int[] attrSetO3 = new int[]
	{
		16843237,
		2130968769,
		2130968793,
		2130968795,
		2130968796,
		2130968797,
		2130968798,
		2130969609,
		2130969633,
		2130969641,
		2130969700,
		2130969709,
		2130969710
	};
	public static final int[] attrSetP3 = new int[]
	{
		16843015,
		2130968742,
		2130968744,
		2130968746,
		2130968747,
		2130968753,
		2130968785,
		2130968800,
		2130969063,
		2130969070,
		2130969929
	};
	public static final int[] attrSetA4 = new int[]
	{
		2130969701,
		2130969702
	};
	public static final int[] attrSetB4 = new int[]
	{
		2130969011,
		2130969013,
		2130969014,
		2130969016,
		2130969265
	};
	/**
	 * Two ids; the second, 2130969929, is the only entry of attrSetH6.
	 */
	public static final int[] attrSetC4 = new int[]
	{
		2130968753,
		2130969929
	};
	/**
	 * The pair 2130969633 and 2130969641 also appears in attrSetX, attrSetB0, attrSetF0,
	 * attrSetT2, attrSetF5, attrSetA6 and other arrays here, at a different position in each.
	 */
	public static final int[] attrSetF4 = new int[]
	{
		2130969633,
		2130969641
	};
	public static final int[] attrSetI4 = new int[]
	{
		2130969836,
		2130969837,
		2130969838,
		2130969839,
		2130969895,
		2130969896,
		2130969897
	};
	/**
	 * Three ids that differ from attrSetN4 only at position 0.
	 */
	public static final int[] attrSetJ4 = new int[]
	{
		16843958,
		16844159,
		2130969349
	};
	public static final int[] attrSetN4 = new int[]
	{
		16842804,
		16844159,
		2130969349
	};
	public static final int[] attrSetR4 = new int[]
	{
		2130968668,
		2130968845,
		2130969256
	};
	public static final int[] attrSetS4 = new int[]
	{
		2130969369,
		2130969371,
		2130969510,
		2130969718,
		2130969861
	};
	public static final int[] attrSetY4 = new int[]
	{
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	/**
	 * 23 ids; the thirteen smaller ones fill positions 0 to 12.
	 */
	public static final int[] attrSetZ4 = new int[]
	{
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968592,
		2130968612,
		2130968614,
		2130968631,
		2130968938,
		2130969199,
		2130969200,
		2130969520,
		2130969647,
		2130969884
	};
	public static final int[] attrSetA4Alt = new int[]
	{
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969580,
		2130969711
	};
	/**
	 * Six consecutive values, so position i holds 2130969454 + i for i from 0 to 5.
	 */
	public static final int[] attrSetB4Alt = new int[]
	{
		2130969454,
		2130969455,
		2130969456,
		2130969457,
		2130969458,
		2130969459
	};
	public static final int[] attrSetC4Alt = new int[]
	{
		2130968635,
		2130968638,
		2130969022,
		2130969499,
		2130969501,
		2130969548,
		2130969585,
		2130969586,
		2130969587,
		2130969906
	};
	public static final int[] attrSetD4 = new int[]
	{
		2130969523,
		2130969526
	};
	public static final int[] attrSetE4 = new int[]
	{
		2130968642,
		2130968975,
		2130969272,
		2130969460,
		2130969500,
		2130969653
	};
	public static final int[] attrSetF4Alt = new int[]
	{
		2130968996,
		2130969273
	};
	/**
	 * Three consecutive values, 2130969762 to 2130969764.
	 */
	public static final int[] attrSetG4 = new int[]
	{
		2130969762,
		2130969763,
		2130969764
	};
	public static final int[] attrSetH4 = new int[]
	{
		16843093,
		16843097,
		16843173,
		2130969374,
		2130969633
	};
	public static final int[] attrSetN4Alt = new int[]
	{
		2130968615,
		2130968668,
		2130969043,
		2130969225,
		2130969226,
		2130969231,
		2130969232,
		2130969236,
		2130969237,
		2130969238,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969262,
		2130969444
	};
	public static final int[] attrSetE5 = new int[]
	{
		2130969170,
		2130969234,
		2130969446,
		2130969532,
		2130969537,
		2130969539,
		2130969633,
		2130969641
	};
	/**
	 * 36 ids, valid positions 0 to 35; four smaller ids come first.
	 */
	public static final int[] attrSetF5 = new int[]
	{
		16842931,
		16842964,
		16842973,
		16843039,
		2130968720,
		2130969013,
		2130969014,
		2130969033,
		2130969043,
		2130969170,
		2130969226,
		2130969228,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969249,
		2130969251,
		2130969253,
		2130969254,
		2130969444,
		2130969633,
		2130969641,
		2130969712,
		2130969713,
		2130969714,
		2130969715,
		2130969886
	};
	public static final int[] attrSetG5 = new int[]
	{
		2130968841,
		2130969760
	};
	/**
	 * 19 ids, all from the larger range; the entries 2130969681 to 2130969685 are consecutive.
	 */
	public static final int[] attrSetH5 = new int[]
	{
		2130968649,
		2130969018,
		2130969019,
		2130969020,
		2130969348,
		2130969432,
		2130969441,
		2130969505,
		2130969514,
		2130969528,
		2130969610,
		2130969681,
		2130969682,
		2130969683,
		2130969684,
		2130969685,
		2130969887,
		2130969888,
		2130969889
	};
	public static final int[] attrSetI5 = new int[]
	{
		16843126,
		16843465,
		2130969529
	};
	public static final int[] attrSetJ5 = new int[]
	{
		2130969697
	};
	public static final int[] attrSetK5 = new int[]
	{
		16842972,
		16843551,
		2130969314,
		2130969500,
		2130969939
	};
	public static final int[] attrSetL5 = new int[]
	{
		2130969413
	};
	public static final int[] attrSetN5 = new int[]
	{
		2130969451,
		2130969931
	};
	public static final int[] attrSetO5 = new int[]
	{
		2130969531,
		2130969538
	};
	public static final int[] attrSetP5 = new int[]
	{
		16842948,
		16842987,
		16842993,
		2130969102,
		2130969103,
		2130969104,
		2130969105,
		2130969106,
		2130969274,
		2130969607,
		2130969672,
		2130969687
	};
	public static final int[] attrSetR5 = new int[]
	{
		2130969220
	};
	public static final int[] attrSetS5 = new int[]
	{
		2130968708
	};
	public static final int[] attrSetU5 = new int[]
	{
		16842804,
		16843087,
		16843088,
		2130968668,
		2130968997,
		2130969000,
		2130969043,
		2130969158,
		2130969178,
		2130969510,
		2130969709,
		2130969710,
		2130969859
	};
	/**
	 * 29 ids, valid positions 0 to 28; the seven smaller ones fill positions 0 to 6.
	 */
	public static final int[] attrSetV5Alt = new int[]
	{
		16842804,
		16842970,
		16843039,
		16843087,
		16843088,
		16843296,
		16843364,
		2130968636,
		2130968637,
		2130968651,
		2130968658,
		2130968668,
		2130968847,
		2130968928,
		2130968999,
		2130969165,
		2130969170,
		2130969178,
		2130969201,
		2130969271,
		2130969588,
		2130969589,
		2130969620,
		2130969621,
		2130969622,
		2130969716,
		2130969725,
		2130969928,
		2130969940
	};
	/**
	 * Ten ids with 2130968962 absent, so position i holds 2130968957 + i for i below 5 and
	 * 2130968958 + i from 5 on; position 5 holds 2130968963.
	 */
	public static final int[] attrSetW5 = new int[]
	{
		2130968957,
		2130968958,
		2130968959,
		2130968960,
		2130968961,
		2130968963,
		2130968964,
		2130968965,
		2130968966,
		2130968967
	};
	public static final int[] attrSetH5Alt = new int[]
	{
		2130968945,
		2130968946,
		2130968947,
		2130968948,
		2130968949,
		2130968950,
		2130968951,
		2130969633,
		2130969641,
		2130969709,
		2130969710
	};
	public static final int[] attrSetI5Alt = new int[]
	{
		16843039,
		16843040,
		16843840,
		2130968668,
		2130968703,
		2130968956,
		2130969633,
		2130969641
	};
	/**
	 * 30 ids, valid positions 0 to 29; the five smaller ones come first.
	 */
	public static final int[] attrSetO5Alt = new int[]
	{
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969168,
		2130969169,
		2130969260,
		2130969261,
		2130969452,
		2130969833,
		2130969834,
		2130969835,
		2130969840,
		2130969841,
		2130969842,
		2130969846,
		2130969847,
		2130969848,
		2130969849,
		2130969850,
		2130969854,
		2130969855,
		2130969856,
		2130969891,
		2130969892,
		2130969893,
		2130969898,
		2130969899,
		2130969900
	};
	/**
	 * Three consecutive values, 2130969669 to 2130969671.
	 */
	public static final int[] attrSetP5Alt = new int[]
	{
		2130969669,
		2130969670,
		2130969671
	};
	public static final int[] attrSetQ5 = new int[]
	{
		16843039,
		2130968613,
		2130968639,
		2130968665,
		2130968668,
		2130968669,
		2130969043,
		2130969433,
		2130969633,
		2130969641
	};
	public static final int[] attrSetB6 = new int[]
	{
		16842930,
		16843126,
		16843131,
		16843362,
		2130969573
	};
	/**
	 * Two ids; 2130968936 at position 1 is also the first entry of attrSetD8.
	 */
	public static final int[] attrSetC6 = new int[]
	{
		16842960,
		2130968936
	};
	public static final int[] attrSetD6 = new int[]
	{
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	public static final int[] attrSetE6 = new int[]
	{
		16843161
	};
	public static final int[] attrSetF6 = new int[]
	{
		2130969001
	};
	public static final int[] attrSetG6 = new int[]
	{
		16843044,
		16843045,
		16843074,
		2130969654,
		2130969680,
		2130969727,
		2130969728,
		2130969730,
		2130969843,
		2130969844,
		2130969845,
		2130969890,
		2130969902,
		2130969903
	};
	public static final int[] attrSetH6 = new int[]
	{
		2130969929
	};
	public static final int[] attrSetI6 = new int[]
	{
		16842754,
		16842994,
		16843087
	};
	/**
	 * 27 ids: 2130969731 to 2130969752 fill positions 0 to 21, then 2130969753 and 2130969756 are
	 * absent, so position 22 holds 2130969754.
	 */
	public static final int[] attrSetJ6 = new int[]
	{
		2130969731,
		2130969732,
		2130969733,
		2130969734,
		2130969735,
		2130969736,
		2130969737,
		2130969738,
		2130969739,
		2130969740,
		2130969741,
		2130969742,
		2130969743,
		2130969744,
		2130969745,
		2130969746,
		2130969747,
		2130969748,
		2130969749,
		2130969750,
		2130969751,
		2130969752,
		2130969754,
		2130969755,
		2130969757,
		2130969758,
		2130969759
	};
	/**
	 * Sixteen ids; the twelve smaller ones fill positions 0 to 11, and the last four are shared
	 * with attrSetLowerR.
	 */
	public static final int[] attrSetK6 = new int[]
	{
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969146,
		2130969155,
		2130969766,
		2130969821
	};
	public static final int[] attrSetY6 = new int[]
	{
		2130969816
	};
	/**
	 * 74 ids, valid positions 0 to 73, the shortest array here that can be read at position 73.
	 */
	public static final int[] attrSetA6 = new int[]
	{
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968725,
		2130968726,
		2130968727,
		2130968728,
		2130968729,
		2130968730,
		2130968731,
		2130968732,
		2130968733,
		2130968734,
		2130968735,
		2130968968,
		2130968969,
		2130968970,
		2130968971,
		2130968972,
		2130968973,
		2130968976,
		2130968977,
		2130969050,
		2130969051,
		2130969052,
		2130969053,
		2130969054,
		2130969055,
		2130969056,
		2130969057,
		2130969064,
		2130969065,
		2130969066,
		2130969067,
		2130969068,
		2130969069,
		2130969071,
		2130969072,
		2130969076,
		2130969172,
		2130969173,
		2130969174,
		2130969175,
		2130969181,
		2130969182,
		2130969184,
		2130969185,
		2130969543,
		2130969544,
		2130969545,
		2130969546,
		2130969547,
		2130969561,
		2130969562,
		2130969563,
		2130969577,
		2130969578,
		2130969579,
		2130969633,
		2130969641,
		2130969690,
		2130969691,
		2130969692,
		2130969693,
		2130969694,
		2130969695,
		2130969696,
		2130969722,
		2130969723,
		2130969724
	};
	public static final int[] attrSetV7 = new int[]
	{
		16842804,
		2130969058,
		2130969059
	};
	/**
	 * 30 ids, valid positions 0 to 29; the run 2130968939 to 2130968944 also appears in
	 * attrSetLowerA.
	 */
	public static final int[] attrSetZ7 = new int[]
	{
		16842927,
		16843072,
		2130968743,
		2130968855,
		2130968856,
		2130968939,
		2130968940,
		2130968941,
		2130968942,
		2130968943,
		2130968944,
		2130969368,
		2130969370,
		2130969434,
		2130969444,
		2130969508,
		2130969509,
		2130969573,
		2130969717,
		2130969719,
		2130969720,
		2130969860,
		2130969864,
		2130969865,
		2130969866,
		2130969867,
		2130969868,
		2130969869,
		2130969871,
		2130969872
	};
	public static final int[] attrSetA8 = new int[]
	{
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968668,
		2130969651
	};
	/**
	 * Twelve ids: 16843552 to 16843560 at positions 0 to 8, then 16843770, 16843840 and
	 * 2130969904.
	 */
	public static final int[] attrSetB8 = new int[]
	{
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130969904
	};
	public static final int[] attrSetC8 = new int[]
	{
		16842960,
		2130968657,
		2130968932,
		2130968933,
		2130969038,
		2130969273,
		2130969497,
		2130969548,
		2130969688,
		2130969905,
		2130969907
	};
	public static final int[] attrSetD8 = new int[]
	{
		2130968936,
		2130969601,
		2130969602,
		2130969603,
		2130969604
	};
	/**
	 * Five ids; 16842752 at position 0 is the smallest value in any array here.
	 */
	public static final int[] attrSetE8 = new int[]
	{
		16842752,
		16842970,
		2130969533,
		2130969536,
		2130969831
	};
	public static final int[] attrSetF8 = new int[]
	{
		16842964,
		2130968668,
		2130968669
	};
	public static final int[] attrSetG8 = new int[]
	{
		16842948
	};
	/**
	 * Three ids ending the table; reads past position 2 throw ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrSetH8 = new int[]
	{
		16842960,
		16842994,
		16842995
	};
}
