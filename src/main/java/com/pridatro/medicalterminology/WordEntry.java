/*
 * Holds one dictionary row: its number, the term and its meaning, set once in the constructor.
 */
package com.pridatro.medicalterminology;

/* Word Entry */
public class WordEntry
{
	private int number;
	private String word, meaning;

	public WordEntry(int number, String word, String meaning)
	{
		this.number = number;
		this.word = word;
		this.meaning = meaning;
	}

	public String getWord()
	{
		return word;
	}

	public String getMeaning()
	{
		return meaning;
	}
}
