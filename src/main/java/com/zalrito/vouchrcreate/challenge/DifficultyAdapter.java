/*
 * Spinner adapter over one game's difficulty list. The closed spinner shows a short label, and
 * each dropdown row shows the difficulty name with a score line. The game's scoring type decides
 * whether that line shows the difficulty's score or 0, and challenge rows show a prompt instead.
 */
package com.zalrito.vouchrcreate.challenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalrito.vouchrcommon.engine.obj.games.Difficulty;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcreate.R;

import java.util.List;

public class DifficultyAdapter extends BaseAdapter implements SpinnerAdapter {
  private List<Difficulty> difficulties;
  private ZalritoGameInfo zalritoGameInfo;

  public DifficultyAdapter(List<Difficulty> difficulties, ZalritoGameInfo zalritoGameInfo) {
    this.difficulties = difficulties;
    this.zalritoGameInfo = zalritoGameInfo;
  }


  @Override
  public int getCount() {
    return difficulties.size();
  }

  @Override
  public Object getItem(int i) {
    return difficulties.get(i);
  }

  @Override
  public long getItemId(int i) {
    // The id is the position itself, so ids do not stay the same if the list changes.
    return i;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (convertView == null) {
      // A recycled view is reused when one is given. Inflating with a null parent means the layout
      // root's own layout parameters are ignored.
      convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
    }

    TextView label = (TextView) convertView.findViewById(android.R.id.text1);
    // A challenge with a positive score shows the beat_x text; for example, a score of 120 is
    // formatted as the string "120". Otherwise the difficulty name's string resource is shown.
    if (difficulties.get(position).getName() == Difficulty.Name.CHALLENGE && difficulties.get(position).getScore() > 0) {
      label.setText(convertView.getContext().getString(R.string.beat_x, String.valueOf(difficulties.get(position).getScore())));
    } else {
      label.setText(difficulties.get(position).getName().getStringResource());
    }
    return convertView;
  }

  private int requireScore(Difficulty difficulty) {
    // Games that are not SCORED show 0 in the score_to_win text, whatever the difficulty's score
    // is.
    return (zalritoGameInfo.getScoringType() == ZalritoGameInfo.ScoringType.SCORED) ? difficulty.getScore() : 0;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // A new row is inflated on every call, and any recycled view is ignored.
    convertView = inflater.inflate(R.layout.spinner_dificulty_list_item, null);

    TextView difficultyLevel = (TextView) convertView.findViewById(R.id.difficultyLabel);
    difficultyLevel.setText(difficulties.get(position).getName().getStringResource());

    TextView scoreLabel = (TextView) convertView.findViewById(R.id.difficultyScoreLabel);
    int score = requireScore(difficulties.get(position));
    String scoreString = parent.getContext().getString(R.string.score_to_win, score);
    // Challenge rows replace the computed score text with a prompt, so requireScore's value is not
    // used for them.
    if (difficulties.get(position).getName() == Difficulty.Name.CHALLENGE) {
      scoreString = parent.getContext().getString(R.string.set_a_score_to_beat);
    }

    scoreLabel.setText(scoreString);
    return convertView;
  }
}
